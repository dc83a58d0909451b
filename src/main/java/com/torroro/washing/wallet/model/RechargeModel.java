/*
 * Read-only recharge option; money and give stay text, and RechargePriceAdapter appends 元 when it
 * shows them.
 */
package com.torroro.washing.wallet.model;

/**
 * 充值金额选项，give 为赠送金额
 */
public class RechargeModel {
    private int id;
    private String money;
    private String give;

    public int getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getGive() {
        return give;
    }
}
