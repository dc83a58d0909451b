/*
 * Presenters share the HttpMethods singleton; mvpView stays null until attachView is called.
 */
package com.torroro.washing.base;

import com.torroro.washing.net.http.HttpMethods;

public abstract class BasePresenter<V extends BaseView> {

    protected V mvpView;

    protected HttpMethods httpMethods = HttpMethods.getInstance();

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }
}
