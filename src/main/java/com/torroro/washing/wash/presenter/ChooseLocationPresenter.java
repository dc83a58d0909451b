/*
 * Presenter for the location picker that only keeps the context and attaches the view, sending no
 * requests of its own.
 */
package com.torroro.washing.wash.presenter;

import android.content.Context;

import com.torroro.washing.wash.contract.ChooseLocationContract;

public class ChooseLocationPresenter extends ChooseLocationContract.Presenter {
    private Context context;
    public ChooseLocationPresenter(Context context, ChooseLocationContract.View view) {
        this.context = context;
        attachView(view);
    }
}
