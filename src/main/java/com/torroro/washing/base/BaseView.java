package com.torroro.washing.base;

/**
 * Marker for the views of the MVP contracts.
 */
public interface BaseView {
}
