/*
 * Receives the WeChat SDK's response to a pay request through handleIntent and routes it by the
 * MyApplication.PAY_WHERE flag. A wash-order payment opens PayResultActivity with
 * MyApplication.PAY_ORDER_ID and the success flag, while a recharge only shows a toast. The
 * activity finishes after every response, whatever its type, so it never stays on screen.
 */
package com.torroro.washing.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torroro.washing.common.MyApplication;
import com.torroro.washing.utils.ToastUtils;
import com.torroro.washing.wallet.view.PayResultActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付结果回调，按 MyApplication.PAY_WHERE 分发
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.wxAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in line with the newest delivery when this activity instance
        // is reused.
        setIntent(intent);
        MyApplication.wxAPI.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only ERR_OK counts as success; a cancel or any error code is reported as a failure.
            boolean isSuccess = resp.errCode == BaseResp.ErrCode.ERR_OK;
            if ("washOrder".equals(MyApplication.PAY_WHERE)) {
                Intent intent = new Intent(this, PayResultActivity.class);
                intent.putExtra("order_id", MyApplication.PAY_ORDER_ID);
                intent.putExtra("isSuccess", isSuccess);
                startActivity(intent);
            } else if ("recharge".equals(MyApplication.PAY_WHERE)) {
                // RechargeActivity.onResume reloads the balance.
                ToastUtils.showShort(this, isSuccess ? "充值成功" : "充值失败");
            }
        }
        finish();
    }
}
