package com.obdatra.benben.ui.mine.bean;

/**
 * A safety-centre article; id opens its detail.
 */
public class SecurityBean {
    private String id;

    public String getId() {
        return id;
    }
}
