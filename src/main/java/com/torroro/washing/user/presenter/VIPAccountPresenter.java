/*
 * Presenter for the VIP account screen that stores the context and attaches the view at
 * construction; it adds no requests or other behavior of its own.
 */
package com.torroro.washing.user.presenter;

import android.content.Context;

import com.torroro.washing.user.contract.VIPAccountContract;

/**
 * VIP账户presenter
 */
public class VIPAccountPresenter extends VIPAccountContract.Presenter {
    private Context context;

    public VIPAccountPresenter(Context context, VIPAccountContract.View view) {
        this.context = context;
        this.attachView(view);
    }
}
