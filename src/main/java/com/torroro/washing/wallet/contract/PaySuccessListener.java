/*
 * Single-method callback used to signal that a payment has succeeded.
 */
package com.torroro.washing.wallet.contract;

public interface PaySuccessListener {
    void paySuccess();
}
