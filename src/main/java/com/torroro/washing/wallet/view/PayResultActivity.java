/*
 * Shows the outcome of a payment. The order id and success flag arrive as intent extras in
 * initData. initView turns them into an icon, a status text, the order number and the current
 * time, and on success it opens the red packet dialog for the order. Tapping the check text opens
 * the order detail screen for the same order, passing order_id on under the same extra key.
 */
package com.torroro.washing.wallet.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.user.view.MyOrderDetailActivity;
import com.torroro.washing.utils.TimeUtils;
import com.torroro.washing.wallet.contract.PayResultContract;
import com.torroro.washing.wallet.presenter.PayResultPresenter;

/**
 * 功能：支付结果界面
 */
public class PayResultActivity extends BaseActivity implements PayResultContract.View {

    @Bind(R.id.iv_pay_result_image)
    ImageView iv_image;
    @Bind(R.id.tv_pay_result_id)
    TextView tv_id;
    @Bind(R.id.tv_pay_result_state)
    TextView tv_state;
    @Bind(R.id.tv_pay_result_check)
    TextView tv_check;
    @Bind(R.id.tv_pay_result_time)
    TextView tv_time;

    private PayResultPresenter mPresenter;

    private String order_id;
    private boolean isSuccess;

    private Context context;

    @Override
    protected int getLayoutId() {
        // context is assigned here because initPresenter and the click listener use it.
        context = this;

        return R.layout.activity_pay_result;
    }

    @Override
    public void initData() {
        order_id = getIntent().getStringExtra("order_id");
        // A missing isSuccess extra defaults to false, so such a launch shows the failure state.
        isSuccess = getIntent().getBooleanExtra("isSuccess", false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PayResultPresenter(context, this);
    }

    @Override
    protected void initView() {
        showBack();
        setTile("支付结果");

        // Depends on initData having filled isSuccess and order_id.
        if (isSuccess){
            iv_image.setImageResource(R.mipmap.icon_pay_result_true);
            tv_state.setText("支付成功");
            showRedPacket();
        }else{
            iv_image.setImageResource(R.mipmap.icon_pay_result_false);
            tv_state.setText("支付失败");
        }

        tv_id.setText("订单号码 "+order_id);
        // The time shown is the device clock at the moment the screen is built, formatted to the
        // minute, not a time taken from the server.
        tv_time.setText(TimeUtils.getFormatTimeFromTimestamp(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
    }

    @Override
    protected void initListener() {
        tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyOrderDetailActivity.class);
                intent.putExtra("order_id", order_id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showRedPacket() {
        // Creates the dialog for this order and shows it with a fade transition under the tag
        // "alert"; show commits the transaction itself. The cast requires this activity to be a
        // FragmentActivity.
        RedPacketDialog dialog = RedPacketDialog.getInstancce(order_id);
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        dialog.show(transaction, "alert");
    }
}
