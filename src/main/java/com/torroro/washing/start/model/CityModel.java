/*
 * Serializable holder for one text value, exposed read-only through getText.
 */
package com.torroro.washing.start.model;

import java.io.Serializable;

/**
 * 已开通城市
 */
public class CityModel implements Serializable {
    private String text;

    public String getText() {
        return text;
    }
}
