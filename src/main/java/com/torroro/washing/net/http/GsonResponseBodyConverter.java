/*
 * Retrofit converter that reads a JSON body, shows any server message as an error toast, then
 * deserializes the same text into the requested type. The text is parsed twice: once as HttpResult
 * to get the message, and once with the target Type for the caller.
 */
package com.torroro.washing.net.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.torroro.washing.common.MyApplication;
import com.torroro.washing.net.entity.HttpResult;
import com.torroro.washing.utils.LogUtils;
import com.torroro.washing.utils.StringUtil;
import com.torroro.washing.utils.ToastUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;
    private Context context = MyApplication.getAppContext();
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the converter; message
     * 101 carries the toast text.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    String message = (String) msg.obj;
                    ToastUtils.showErrorToast(context, message);
                    break;
            }
        }
    };

    GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Calling string() consumes the body, so it is read once here and the text is reused for
        // both parses.
        String response = value.string();
        // Only the size is logged: bodies may carry tokens or temporary credentials
        LogUtils.e("result:--" + response.length());
        HttpResult result = gson.fromJson(response, HttpResult.class);
        if (!MyApplication.isToken) {
            MyApplication.isToken = true;
            handler.sendEmptyMessage(102);
        }
        if (!StringUtil.isEmpty(result.getMessage())) {
            // Any non-empty message is toasted, whether the request succeeded or failed.
            Message message = Message.obtain();
            message.what = 101;
            message.obj = result.getMessage();
            handler.sendMessage(message);
        }
        return gson.fromJson(response, type);
    }
}
