/*
 * Rx mapping step that unwraps an HttpResult into its data, or turns a status outside 2xx into an
 * ApiException.
 */
package com.torroro.washing.net.result;

import android.content.Context;

import com.torroro.washing.net.entity.HttpResult;
import com.torroro.washing.net.http.ApiException;

import rx.functions.Func1;

/**
 * 用来统一处理Http的resultCode,并将HttpResult的Data部分剥离出来返回给subscriber
 */
public class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {
    private Context context;

    public HttpResultFunc(Context context) {
        this.context = context;
    }

    @Override
    public T call(HttpResult<T> httpResult) {
        // Only statuses 200 to 299 pass: 204 returns getData(), while 199 or 401 throw with the
        // server's message.
        if (httpResult.getStatus_code() < 200 || httpResult.getStatus_code() >= 300) {
            throw new ApiException(httpResult.getStatus_code(), httpResult.getMessage());
        }
        return httpResult.getData();
    }

}
