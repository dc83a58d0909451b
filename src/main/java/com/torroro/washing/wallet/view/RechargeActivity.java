/*
 * Lets the user top up the wallet balance. On start the presenter loads the balance and the
 * recharge options. The user picks an option and WeChat or Alipay, and the commit row sends
 * recharge_id and type to the presenter. The reply is either WeChat pay parameters, sent through
 * the WeChat API, or an Alipay order string, paid on a worker thread whose result returns through
 * mHandler to the main thread. The balance is reloaded after an Alipay result and whenever the
 * screen resumes.
 */
package com.torroro.washing.wallet.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alipay.sdk.app.PayTask;
import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.common.MyApplication;
import com.torroro.washing.common.NoScrollListView;
import com.torroro.washing.common.WXPayModel;
import com.torroro.washing.utils.ToastUtils;
import com.torroro.washing.wallet.adapter.RechargePriceAdapter;
import com.torroro.washing.wallet.contract.RechargeContract;
import com.torroro.washing.wallet.model.RechargeModel;
import com.torroro.washing.wallet.model.WalletModel;
import com.torroro.washing.wallet.presenter.RechargePresenter;
import com.torroro.washing.wash.model.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;
import java.util.Map;

/**
 * 功能：钱包充值
 */
public class RechargeActivity extends BaseActivity implements RechargeContract.View, View.OnClickListener {
    @Bind(R.id.iv_recharge_wx)
    ImageView iv_wx;
    @Bind(R.id.rl_recharge_wx)
    RelativeLayout rl_wx;
    @Bind(R.id.iv_recharge_zfb)
    ImageView iv_zfb;
    @Bind(R.id.rl_recharge_zfb)
    RelativeLayout rl_zfb;
    @Bind(R.id.rl_recharge_commit)
    RelativeLayout rl_commit;
    @Bind(R.id.tv_recharge_money)
    TextView tv_money;
    @Bind(R.id.nlv_recharge_price)
    NoScrollListView nlv_price;

    private RechargePresenter mPresenter;
    /**
     * Id of the selected recharge option; it stays 0 until the list arrives, so a commit before
     * then sends 0.
     */
    private int recharge_id;
    /**
     * Payment channel sent to the presenter: "wx" for WeChat or "zfb" for Alipay, and only "wx"
     * picks WeChat there.
     */
    private String type = "wx";

    private Context context;

    @Override
    protected int getLayoutId() {
        // Assigned here so that initPresenter and the callbacks below have a context to use.
        context = this;

        return R.layout.activity_recharge;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RechargePresenter(context, this);
        // Both loads start as soon as the presenter exists, and their results arrive later through
        // initMoney and initRechargeList.
        mPresenter.getMoney();
        mPresenter.getRechargeList();
    }

    @Override
    protected void initView() {
        setTile("钱包");
        showBack();
        // Makes the check icons match the default "wx" type.
        selectWx();
    }

    @Override
    protected void initListener() {
        rl_zfb.setOnClickListener(this);
        rl_wx.setOnClickListener(this);
        rl_commit.setOnClickListener(this);
    }

    /**
     * Preselects the first option in both the adapter and recharge_id, so list must not be empty.
     * Clicking a row moves the highlight and the selected id together; for example, tapping
     * position 2 sets recharge_id to list.get(2).getId().
     */
    @Override
    public void initRechargeList(final List<RechargeModel> list) {
        final RechargePriceAdapter adapter = new RechargePriceAdapter(context, list);
        adapter.setPosition(0);
        recharge_id = list.get(0).getId();
        nlv_price.setAdapter(adapter);
        nlv_price.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setPosition(position);
                // Redraws the rows so that the adapter's new position is the one shown as
                // selected.
                adapter.notifyDataSetChanged();
                recharge_id = list.get(position).getId();
            }
        });
    }

    @Override
    public void selectWx() {
        iv_wx.setImageResource(R.mipmap.icon_check_true);
        iv_zfb.setImageResource(R.mipmap.icon_check_false);
        type = "wx";
    }

    @Override
    public void selectZfb() {
        iv_wx.setImageResource(R.mipmap.icon_check_false);
        iv_zfb.setImageResource(R.mipmap.icon_check_true);
        type = "zfb";
    }

    @Override
    public void initMoney(WalletModel model) {
        tv_money.setText(model.getMoney());
    }

    @Override
    public void wxPay(WXPayModel model) {
        PayReq request = new PayReq();

        request.appId = model.getAppid();
        request.partnerId = model.getPartnerid();
        request.prepayId = model.getPrepayid();
        request.packageValue = model.getPackageX();
        request.nonceStr = model.getNoncestr();
        request.timeStamp = model.getTimestamp();
        request.sign = model.getSign();

        // Records in application-wide fields that this payment is a recharge with no order id.
        // They are set before the request is sent, so they already hold these values while the
        // WeChat flow is under way.
        MyApplication.PAY_ORDER_ID = "";
        MyApplication.PAY_WHERE = "recharge";

        MyApplication.wxAPI.sendReq(request);

    }

    @Override
    public void aliPay(final String aliString) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and true asks the
        // SDK to show its loading UI. The result map is posted to mHandler because toasts and
        // presenter calls belong on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask((FragmentActivity) context);
                Map<String,String> result = alipay.payV2(aliString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Message code that marks Alipay results for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String,String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    String order_id = msg.getData().getString("order_id");

                    // The balance is reloaded whatever the outcome, so the screen shows the
                    // server's figure after the payment flow.
                    mPresenter.getMoney();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                        ToastUtils.showErrorToast(context, "充值成功");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。

                        ToastUtils.showErrorToast(context, "充值失败");
                    }

                    break;
                }
                default:
                    break;
            }
        };
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_recharge_wx:
                //选择微信支付
                selectWx();
                break;
            case R.id.rl_recharge_zfb:
                //选择支付宝支付
                selectZfb();
                break;
            case R.id.rl_recharge_commit:
                //提交
                mPresenter.recharge(recharge_id, type);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers a resume while mPresenter is not yet created. Otherwise every
        // return to the screen, for example after an external payment app, reloads the balance.
        if (mPresenter != null){
            mPresenter.getMoney();
        }
    }
}
