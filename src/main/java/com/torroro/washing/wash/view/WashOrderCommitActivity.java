/*
 * Shows a placed car-wash order for confirmation and lets the user pick how to pay before handing
 * off to a presenter. The OrderModel arrives in the launching intent under "order". initData reads
 * it and initView fills the read-only text fields from it, so initView depends on initData having
 * run first. Taps on the three payment rows update current_pay and the check icons, and the commit
 * row sends the order id, amount, chosen method and service name to WashOrderCommitPresenter. The
 * presenter reports back through payResult, which opens PayResultActivity and closes this screen.
 */
package com.torroro.washing.wash.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.common.Contract;
import com.torroro.washing.wallet.view.PayResultActivity;
import com.torroro.washing.wash.contract.WashOrderCommitContract;
import com.torroro.washing.wash.model.OrderModel;
import com.torroro.washing.wash.presenter.WashOrderCommitPresenter;

/**
 * 下单Activity
 */
public class WashOrderCommitActivity extends BaseActivity implements WashOrderCommitContract.View, View.OnClickListener {

    /**
     * Assigned in getLayoutId and then passed to the presenter and the result intent, so both rely
     * on getLayoutId having run.
     */
    private Context context;
    private WashOrderCommitPresenter mPresenter;

    @Bind(R.id.tv_order_commit_order_number)
    TextView tv_order_number;
    @Bind(R.id.tv_order_commit_order_time)
    TextView tv_order_time;
    @Bind(R.id.tv_order_commit_order_type)
    TextView tv_type;
    @Bind(R.id.tv_order_commit_order_reservation_time)
    TextView tv_reservation_time;
    @Bind(R.id.tv_order_commit_order_address_title)
    TextView tv_address_title;
    @Bind(R.id.tv_order_commit_order_address_detail)
    TextView tv_address_detail;
    @Bind(R.id.tv_order_commit_order_car_number)
    TextView tv_car_number;
    @Bind(R.id.tv_order_commit_order_car_info)
    TextView tv_car_info;
    @Bind(R.id.tv_order_commit_order_project)
    TextView tv_project;
    @Bind(R.id.tv_order_commit_order_price)
    TextView tv_price;
    @Bind(R.id.tv_order_commit_order_ticket)
    TextView tv_ticket;

    @Bind(R.id.rl_order_commit_order_wx)
    RelativeLayout rl_wx;
    @Bind(R.id.rl_order_commit_order_zfb)
    RelativeLayout rl_zfb;
    @Bind(R.id.rl_order_commit_order_wallet)
    RelativeLayout rl_wallet;

    @Bind(R.id.iv_order_commit_wx_state)
    ImageView iv_wx;
    @Bind(R.id.iv_order_commit_zfb_state)
    ImageView iv_zfb;
    @Bind(R.id.iv_order_commit_wallet_state)
    ImageView iv_wallet;

    @Bind(R.id.rl_order_commit_commit)
    RelativeLayout rl_commit;
    @Bind(R.id.tv_order_commit_commit_text)
    TextView tv_commit;
    @Bind(R.id.ll_order_commit_order_pay)
    LinearLayout ll_pay;

    private OrderModel orderModel;
    /**
     * Holds Contract.WX, Contract.ALI or Contract.WALLET, whichever check method ran last; it is
     * the method value that pay receives.
     */
    String current_pay;


    @Override
    protected int getLayoutId() {
        context = this;
        return R.layout.activity_wash_order_commit;
    }

    @Override
    public void initData() {
        orderModel = (OrderModel) getIntent().getSerializableExtra("order");
        // When the amount due is zero, the payment-method block is hidden. The commit row and
        // current_pay are left unchanged, so a commit still sends the WX choice set in initView.
        if (orderModel.getPayment() == 0) {
            ll_pay.setVisibility(View.GONE);
        } else {
            ll_pay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WashOrderCommitPresenter(context, this);
    }

    @Override
    protected void initView() {
        setTile("确认订单");
        showBack();
        tv_order_number.setText("订单号码 " + orderModel.getOrder_id());
        tv_order_time.setText("下单时间 " + orderModel.getOrder_created());
        tv_type.setText(orderModel.getWash());
        tv_reservation_time.setText(orderModel.getWash_time());

        tv_address_title.setText(orderModel.getAddress().getPoi());
        // Title and street address are joined with no separator between them.
        tv_address_detail.setText(orderModel.getAddress().getTitle() + orderModel.getAddress().getAddress());
        tv_car_number.setText(orderModel.getCar().getCar_number());
        // Keeps only the size text before a full-width opening bracket. For example, colour
        // "white" and size "SUV（7 seats）" give "white/SUV". A size with no such bracket is shown
        // whole.
        tv_car_info.setText(orderModel.getCar().getCar_color() + "/" + orderModel.getCar().getCar_size().split("（")[0]);
        tv_project.setText(orderModel.getService_name());
        tv_price.setText("￥" + orderModel.getService_price());
        tv_ticket.setText(orderModel.getCoupon().getTitle());

        // Sets WX as the starting choice, so current_pay has a value before any row is tapped.
        checkWx();
        // A payment of 25 gives the next_to_pay text followed by "25.0元".
        tv_commit.setText(getString(R.string.next_to_pay) + orderModel.getPayment() + "元");
    }

    @Override
    protected void initListener() {
        rl_wx.setOnClickListener(this);
        rl_zfb.setOnClickListener(this);
        rl_wallet.setOnClickListener(this);
        rl_commit.setOnClickListener(this);
    }


    @Override
    public void checkWx() {
        // Each check method sets current_pay and then marks exactly one of the three icons
        // checked, keeping the icons and the stored choice in agreement.
        current_pay = Contract.WX;
        iv_wx.setImageResource(R.mipmap.icon_check_true);
        iv_zfb.setImageResource(R.mipmap.icon_check_false);
        iv_wallet.setImageResource(R.mipmap.icon_check_false);
    }

    @Override
    public void checkZfb() {
        current_pay = Contract.ALI;
        iv_wx.setImageResource(R.mipmap.icon_check_false);
        iv_zfb.setImageResource(R.mipmap.icon_check_true);
        iv_wallet.setImageResource(R.mipmap.icon_check_false);
    }

    @Override
    public void checkWallet() {
        current_pay = Contract.WALLET;
        iv_wx.setImageResource(R.mipmap.icon_check_false);
        iv_zfb.setImageResource(R.mipmap.icon_check_false);
        iv_wallet.setImageResource(R.mipmap.icon_check_true);
    }

    @Override
    public void payResult(boolean isSuccess) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("order_id", orderModel.getOrder_id());
        intent.putExtra("isSuccess", isSuccess);
        startActivity(intent);
        // Finishing removes the confirmation screen from the back stack, so pressing back on the
        // result screen does not return here to pay again.
        finish();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_order_commit_order_wx:
                checkWx();
                break;
            case R.id.rl_order_commit_order_zfb:
                checkZfb();
                break;
            case R.id.rl_order_commit_order_wallet:
                checkWallet();
                break;
            case R.id.rl_order_commit_commit:
                // Order id and payment are sent as strings built by concatenation with "", in the
                // same form the commit text shows. current_pay supplies the method.
                mPresenter.pay(orderModel.getOrder_id() + "", orderModel.getPayment() + "", current_pay, orderModel.getService_name());
                break;
        }
    }
}
