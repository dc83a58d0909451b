/*
 * Dialog that asks for a picture code before an SMS code is requested for a phone number. Creating
 * the view reads the number from the arguments, wires the confirm button and loads a base64
 * picture from the server. Confirming posts the number and the typed code; on success it calls the
 * listener and closes, and on failure it loads a fresh picture. Both requests go through the
 * shared HttpMethods helper, each with a ProgressSubscriber and an HttpResultFunc map step.
 * setAuthCodeInterface has to be called before a confirmation succeeds, because the success path
 * calls the listener directly.
 */
package com.torroro.washing.start.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.torroro.washing.R;
import com.torroro.washing.net.http.HttpMethods;
import com.torroro.washing.net.result.HttpResultFunc;
import com.torroro.washing.net.subscribers.ProgressSubscriber;
import com.torroro.washing.net.subscribers.SubscriberOnErrorListener;
import com.torroro.washing.net.subscribers.SubscriberOnNextListener;
import com.torroro.washing.start.contract.AuthCodeInterface;

import java.util.HashMap;

import rx.Observable;

/**
 * 图形验证码：校验通过后服务器发送短信验证码
 */
public class PicAuthCodeFragment extends DialogFragment {

    private Context context;
    private String phone;
    private AuthCodeInterface authCodeInterface;

    private ImageView iv_code;
    private EditText edt_code;

    /**
     * Stores the phone in the arguments bundle under "phone", where onCreateView reads it back;
     * Android keeps fragment arguments when it re-creates the fragment, which a constructor field
     * would not survive.
     */
    public static PicAuthCodeFragment getInstance(String phone) {
        PicAuthCodeFragment fragment = new PicAuthCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds the listener whose result() runs once the server accepts the code; it stays null until
     * this is called.
     */
    public void setAuthCodeInterface(AuthCodeInterface authCodeInterface) {
        this.authCodeInterface = authCodeInterface;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // context and phone are assigned here rather than in a constructor, so getPicture and
        // sendCode depend on the view having been created first.
        context = getActivity();
        phone = getArguments().getString("phone");
        View view = inflater.inflate(R.layout.df_pic_auth_code, container, false);
        iv_code = (ImageView) view.findViewById(R.id.iv_pic_code);
        edt_code = (EditText) view.findViewById(R.id.edt_pic_code);
        view.findViewById(R.id.btn_pic_code_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        // The first picture is requested as soon as the view exists, before the user can press
        // confirm.
        getPicture();
        return view;
    }

    /**
     * Requests a picture for the current phone; the response string is base64 image data that is
     * decoded into a bitmap for iv_code.
     */
    private void getPicture() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        ProgressSubscriber subscriber = new ProgressSubscriber<String>(
                new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String data) {
                        // decodeByteArray returns null for bytes that are not an image, and
                        // setImageBitmap(null) leaves the view empty.
                        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
                        iv_code.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                    }
                }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {

            }
        }, context);
        // The HttpResultFunc map step produces the String that onNext receives; setRequest is
        // given both the subscriber and this observable.
        Observable observable = HttpMethods.getInstance().getUserService().getCode(map)
                .map(new HttpResultFunc<String>(context));
        HttpMethods.getInstance().setRequest(subscriber, observable);
    }

    /**
     * Sends the phone together with the typed code, taken exactly as entered, with no trimming or
     * empty check in this method.
     */
    private void sendCode() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("captcha", edt_code.getText().toString());
        ProgressSubscriber subscriber = new ProgressSubscriber<String>(
                new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String data) {
                        // The listener runs before dismiss, so the caller hears about the result
                        // before the dialog closes.
                        authCodeInterface.result();
                        dismiss();
                    }
                }, new SubscriberOnErrorListener() {
            @Override
            public void onError(String message) {
                // the server's message is toasted by the converter; show a new picture
                getPicture();
            }
        }, context);
        Observable observable = HttpMethods.getInstance().getUserService().sendMsgCode(map)
                .map(new HttpResultFunc<String>(context));
        HttpMethods.getInstance().setRequest(subscriber, observable);
    }
}
