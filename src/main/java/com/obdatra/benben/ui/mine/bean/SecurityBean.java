package com.obdatra.benben.ui.mine.bean;

/**
 * A safety-centre article; id opens its detail, title names it in the list.
 */
public class SecurityBean {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
