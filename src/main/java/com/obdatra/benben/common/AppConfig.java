package com.obdatra.benben.common;

/**
 * Where the app's server is. The base URL is a setting: the system property "benben.server", or
 * whatever a test or the start command assigns to baseUrl. WeChat's OAuth web API, where a WeChat
 * login's code is exchanged for the user's ids, is the setting weChatApiUrl ("benben.wechat").
 */
public class AppConfig {
    public static String baseUrl = System.getProperty("benben.server", "http://localhost:8080/");
    public static String weChatApiUrl = System.getProperty("benben.wechat", "http://localhost:8080/");

    public static String getUrl(String path) {
        String base = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        return base + (path.startsWith("/") ? path.substring(1) : path);
    }
}
