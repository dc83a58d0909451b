/*
 * Holds the server address, the API root derived from it, and fixed web page links.
 */
package com.torroro.washing.net.http;

public class HttpContact {

    // 网络请求地址; system property washing.host overrides it
    public static final String HOST = System.getProperty("washing.host", "https://www.washing.example/");
    public static final String H5_AGREE = "https://www.washing.example/agree";
    public static final String H5_SHARE = "https://www.washing.example/share";
    public static final String H5_ABOUT = "https://www.washing.example/about";
    public static final String H5_ACCOUNT = "https://www.washing.example/articles/20";
    public static final String H5_CAR_TYPE = "https://www.washing.example/articles/6";
    public static final String baseUrl = HOST + "api/";

}
