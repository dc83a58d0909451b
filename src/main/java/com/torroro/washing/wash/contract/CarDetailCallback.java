/*
 * Declares a callback that hands one detail string back to its listener.
 */
package com.torroro.washing.wash.contract;

public interface CarDetailCallback {
    void detailCallback(String detail);
}
