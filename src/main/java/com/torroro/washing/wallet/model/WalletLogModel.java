/*
 * One wallet entry whose three text fields WalletLogAdapter shows unchanged, with no parsing or
 * formatting.
 */
package com.torroro.washing.wallet.model;

/**
 * 钱包明细，money 带符号，如 "+50.00"
 */
public class WalletLogModel {
    private String title;
    private String money;
    private String created_at;

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getCreated_at() {
        return created_at;
    }
}
