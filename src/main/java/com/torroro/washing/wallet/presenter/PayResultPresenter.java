/*
 * Presenter for the pay result screen; it stores the context and attaches the view, and issues no
 * requests of its own.
 */
package com.torroro.washing.wallet.presenter;

import android.content.Context;

import com.torroro.washing.wallet.contract.PayResultContract;

public class PayResultPresenter extends PayResultContract.Presenter {
    private Context context;

    public PayResultPresenter(Context context, PayResultContract.View view) {
        this.context = context;
        attachView(view);
    }
}
