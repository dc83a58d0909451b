/*
 * Runs the sign-in screen: the user types a mobile number, requests a code, then signs in with the
 * number and the code. Button clicks go to LoginPresenter. A single text watcher on both inputs
 * recomputes which controls are enabled after each edit. The presenter reports success through
 * loginSuccess, which opens the home screen.
 */
package com.torroro.washing.start.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.start.contract.LoginContract;
import com.torroro.washing.start.presenter.LoginPresenter;
import com.torroro.washing.user.model.User;
import com.torroro.washing.web.WebActivity;

public class LoginActivity extends BaseActivity implements LoginContract.View
{

    @Bind(R.id.edt_login_mobile)
    EditText edt_mobile;
    @Bind(R.id.edt_login_code)
    EditText edt_code;
    @Bind(R.id.btn_login_login)
    Button btn_login;
    @Bind(R.id.tv_login_send)
    TextView tv_send;
    @Bind(R.id.tv_login_explain)
    TextView tv_explain;

    private LoginPresenter mPresenter;

    private Context context;

    @Override
    protected int getLayoutId()
    {
        context = this;
        return R.layout.activity_login;
    }

    @Override
    protected void initPresenter()
    {
        mPresenter = new LoginPresenter(context, this);
    }

    @Override
    protected void initView()
    {

    }

    @Override
    protected void initListener()
    {
        btn_login.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mPresenter.loginByCODE(edt_mobile.getText().toString(), edt_code.getText().toString());
            }
        });

        tv_send.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The send label is passed along with the number, and setBtnBackground decides its
                // enabled state from the label's current text.
                mPresenter.getCode(edt_mobile.getText().toString(), tv_send);
            }
        });

        // One watcher serves both inputs, so a change to either field re-evaluates both controls.
        TextWatcher textWatcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                setBtnBackground();
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        };
        edt_mobile.addTextChangedListener(textWatcher);
        edt_code.addTextChangedListener(textWatcher);

        // The explanation link opens the web screen at a fixed address, with no title extra.
        tv_explain.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", "https://www.agreement-site.example/agree");
                startActivity(intent);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setBtnBackground()
    {
        // The send label is enabled only when the mobile field holds at least 11 characters and
        // the label reads one of two fixed texts. Any other label text keeps it disabled even with
        // a full number, and a 10-character number disables it regardless.
        if (edt_mobile.getText().length() >= 11)
        {
            if ("发送验证码".equals(tv_send.getText().toString()) || "语音验证码".equals(tv_send.getText().toString()))
            {
                tv_send.setEnabled(true);
            }
            else
            {
                tv_send.setEnabled(false);
            }

        }
        else
        {
            tv_send.setEnabled(false);
        }

        // Login needs the same 11-character minimum plus a non-empty code; for example, 11 digits
        // with an empty code leaves the button disabled.
        if (edt_mobile.getText().length() >= 11 && !TextUtils.isEmpty(edt_code.getText().toString()))
        {
            btn_login.setEnabled(true);
        }
        else
        {
            btn_login.setEnabled(false);
        }
    }

    @Override
    public void loginSuccess(User user)
    {
        // Finishing after starting the home screen removes the sign-in screen from the back stack.
        context.startActivity(new Intent(context, HomeActivity.class));
        finish();
    }
}
