/*
 * Sends a WeChat PayResp through the SDK's MMessageActV2 channel, so WXPayEntryActivity is started
 * with exactly the intent the real SDK would hand it. Where the result goes depends on the static
 * MyApplication.PAY_WHERE and PAY_ORDER_ID set before the start: a "washOrder" result opens
 * PayResultActivity for that order, and a "recharge" result toasts 充值失败 and starts nothing. In
 * both cases the entry activity finishes itself.
 */
package com.torroro.washing.wallet;

import android.content.Intent;
import android.os.Bundle;

import com.torroro.washing.common.Contract;
import com.torroro.washing.common.MyApplication;
import com.torroro.washing.wallet.view.PayResultActivity;
import com.torroro.washing.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * WeChat's pay result reaches WXPayEntryActivity, which the real SDK's handleIntent feeds;
 * a wash order goes on to PayResult, a recharge ends back on Recharge with a toast.
 */
public class WXPayEntryTest extends WalletBase {

    @Test
    public void washOrderResultOpensPayResult() {
        // These statics stand for the payment in progress and decide where the entry activity
        // routes the result.
        MyApplication.PAY_WHERE = "washOrder";
        MyApplication.PAY_ORDER_ID = "W202401019901";
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, fromWeChat(BaseResp.ErrCode.ERR_OK));
        Intent result = next();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("W202401019901", result.getStringExtra("order_id"));
        // ERR_OK is reported to PayResult as isSuccess true.
        assertTrue(result.getBooleanExtra("isSuccess", false));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void rechargeResultToastsAndReturns() {
        MyApplication.PAY_WHERE = "recharge";
        MyApplication.PAY_ORDER_ID = "";
        // A cancelled recharge shows the failure toast and starts no further screen.
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, fromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("充值失败", toast());
        assertNull(next());
        assertTrue(entry.isFinishing());
    }

    /** The intent WeChat sends back: a PayResp bundle over the SDK's message channel to <package>.wxapi.WXPayEntryActivity. */
    private static Intent fromWeChat(int errCode) {
        // The response is serialised into a Bundle the way the SDK reads it back on the receiving
        // side.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx0000";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        // The content URI names the app id from Contract.WX_APP_ID.
        args.content = "weixin://sendresp?appid=" + Contract.WX_APP_ID;
        args.bundle = bundle;
        // send starts an activity aimed at the target package and class; that started intent is
        // then taken with next() and returned for the test to start.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        return next();
    }
}
