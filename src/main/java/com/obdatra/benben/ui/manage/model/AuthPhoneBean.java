package com.obdatra.benben.ui.manage.model;

/**
 * An emergency contact offered during authentication.
 */
public class AuthPhoneBean {
    private String name;

    public String getName() {
        return name;
    }
}
