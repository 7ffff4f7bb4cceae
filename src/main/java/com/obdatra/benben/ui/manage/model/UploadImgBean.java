package com.obdatra.benben.ui.manage.model;

/**
 * One uploaded file; path is the server path sent back in later requests.
 */
public class UploadImgBean {
    private String path;

    public String getPath() {
        return path;
    }
}
