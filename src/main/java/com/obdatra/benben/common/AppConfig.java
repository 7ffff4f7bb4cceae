package com.obdatra.benben.common;

/**
 * Where the app's server is. The base URL is a setting: the system property "benben.server", or
 * whatever a test or the start command assigns to baseUrl.
 */
public class AppConfig {
    public static String baseUrl = System.getProperty("benben.server", "http://localhost:8080/");

    public static String getUrl(String path) {
        String base = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        return base + (path.startsWith("/") ? path.substring(1) : path);
    }
}
