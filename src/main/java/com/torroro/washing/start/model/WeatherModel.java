/*
 * Read-only pair of two text values, returned unchanged by their getters.
 */
package com.torroro.washing.start.model;

/**
 * 洗车指数
 */
public class WeatherModel {
    private String brf;
    private String txt;

    public String getBrf() {
        return brf;
    }

    public String getTxt() {
        return txt;
    }
}
