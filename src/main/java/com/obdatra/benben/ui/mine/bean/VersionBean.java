package com.obdatra.benben.ui.mine.bean;

/**
 * The latest app version.
 */
public class VersionBean {
    private String version;

    public String getVersion() {
        return version;
    }
}
