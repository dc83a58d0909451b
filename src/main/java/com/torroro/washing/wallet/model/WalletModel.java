/*
 * Balance text that WalletActivity.initMoney shows unchanged.
 */
package com.torroro.washing.wallet.model;

/**
 * 钱包余额
 */
public class WalletModel {
    private String money;

    public String getMoney() {
        return money;
    }
}
