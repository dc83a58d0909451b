/*
 * Builds the OSS upload service from temporary "STS" credentials kept in private shared
 * preferences, and keeps those credentials current. initOSS checks the cache and starts an
 * asynchronous fetch through getSTSRequest when no key id is stored or when isOutTime finds less
 * than five minutes left. It then creates an OSSClient with an STSGetter credential provider. The
 * fetch writes its results back into the same preferences.
 */
package com.torroro.washing.oss;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.torroro.washing.common.Contract;
import com.torroro.washing.net.http.HttpMethods;
import com.torroro.washing.net.result.HttpResultFunc;
import com.torroro.washing.net.subscribers.ProgressSubscriber;
import com.torroro.washing.net.subscribers.SubscriberOnErrorListener;
import com.torroro.washing.net.subscribers.SubscriberOnNextListener;
import com.torroro.washing.utils.LogUtils;
import com.torroro.washing.utils.StringUtil;

import rx.Observable;

public class OssUtils {

    /**
     * Starts a refresh when the cached "STS" values are missing or near expiry; STSGetter reads
     * them at each request, so the refreshed ones reach the client.
     */
    public static OssService initOSS(UIDisplayer uiDisplayer, Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences("STS", Context.MODE_PRIVATE);
        String accessKeyId=sharedPreferences.getString("accessKeyId","");
        String accessKeySecret=sharedPreferences.getString("accessKeySecret","");
        String securityToken=sharedPreferences.getString("securityToken","");
        String expiration=sharedPreferences.getString("expiration","");
        if (StringUtil.isEmpty(accessKeyId)){
            // The fetch is asynchronous, so the client below is built before any new credentials
            // are stored.
            getSTSRequest(context);
        }else {
            isOutTime(context);
        }
        // These arguments come from the cache as it was before any refresh.
        STSGetter stsProvider = new STSGetter(context,accessKeyId,accessKeySecret,securityToken,expiration);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(60 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(10); // 最大并发请求数
        conf.setMaxErrorRetry(5); // 失败后最大重试次数

        OSS oss = new OSSClient(context, Contract.ENDPOINT, stsProvider,conf);

        return new OssService(oss, Contract.OSSBUCKET, uiDisplayer);
    }

    //查看过期时长是否过期 更新token
    public static void isOutTime(Context context){
        long NowTime = System.currentTimeMillis();  // 获取当前毫秒数
        SharedPreferences sharedPreferences=context.getSharedPreferences("STS", Context.MODE_PRIVATE);
        String expiration=sharedPreferences.getString("expiration","");
        // The stored value is treated as epoch seconds, since it is compared with the current
        // milliseconds divided by 1000.
        long Expiration = Long.parseLong(expiration);
        long remainingTime = Expiration - NowTime/1000;
        // Refreshes when fewer than 300 seconds remain, including after expiry. For example, an
        // expiry 1,000 s ahead gives 1,000 and no refresh, while one 120 s ahead gives 120 and a
        // refresh.
        if (remainingTime<300){
            getSTSRequest(context);
        }else {
            LogUtils.e("未过期");
        }

    }


    public static void getSTSRequest(final Context context) {
        // The ProgressSubscriber shows its dialog while this request runs.
        ProgressSubscriber<STSBean> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<STSBean>() {
            @Override
            public void onNext(STSBean stsBean) {
                String AccessKeyId=stsBean.getAccessKeyId();
                String AccessKeySecret=stsBean.getAccessKeySecret();
                String SecurityToken=stsBean.getSecurityToken();
                String ChinaExpiration=stsBean.getChinaExpiration();
                //保存token
                SharedPreferences sharedPreferences=context.getSharedPreferences("STS", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("accessKeyId",AccessKeyId);
                editor.putString("accessKeySecret",AccessKeySecret);
                editor.putString("securityToken",SecurityToken);
                // ChinaExpiration, not Expiration, is stored under "expiration", the key that
                // isOutTime and STSGetter parse as a number.
                editor.putString("expiration",ChinaExpiration);
                // commit writes synchronously, so the new values are stored before onNext returns.
                editor.commit();
            }
        }, new SubscriberOnErrorListener() {
            // ApiException text is dropped here, while ProgressSubscriber still logs the failure
            // and closes its dialog.
            @Override
            public void onError(String errorInfo) {

            }
        }, context);

        // HttpResultFunc is applied to the STS call's result before the subscriber sees it.
        Observable<STSBean> observable = HttpMethods.getInstance().getUserService().getSTS()
                .map(new HttpResultFunc<STSBean>(context));
        HttpMethods.getInstance().setRequest(subscriber, observable);
    }


}
