package com.obdatra.benben.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

public class ServicePhoneBean implements Serializable {

    private String web_service_phone;
    private String logo;
    private String web_site_copyright;
    /**
     * report_phone may hold several numbers or none, and the setter stores the given list itself
     * rather than a copy.
     */
    private List<String> report_phone;

    public String getWeb_service_phone() {
        return web_service_phone;
    }

    public void setWeb_service_phone(String web_service_phone) {
        this.web_service_phone = web_service_phone;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getWeb_site_copyright() {
        return web_site_copyright;
    }

    public void setWeb_site_copyright(String web_site_copyright) {
        this.web_site_copyright = web_site_copyright;
    }

    public List<String> getReport_phone() {
        return report_phone;
    }

    public void setReport_phone(List<String> report_phone) {
        this.report_phone = report_phone;
    }
}
