/*
 * Shows the user's profile screen. On each resume it reads the stored user to fill in avatar and
 * name and picks either the plain or the VIP header. When the user is logged in it asks
 * MyPresenter for counts, which come back through initMyCount; that method writes the returned VIP
 * flag into the stored user so later resumes pick the same header. One click handler routes every
 * tappable row and icon to its screen, and the context field set in getLayoutId is shared by all
 * of these paths.
 */
package com.torroro.washing.user.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.common.CircleImageView;
import com.torroro.washing.common.Contract;
import com.torroro.washing.user.contract.MyContract;
import com.torroro.washing.user.model.MyModel;
import com.torroro.washing.user.model.User;
import com.torroro.washing.user.presenter.MyPresenter;
import com.torroro.washing.utils.CommonUtils;
import com.torroro.washing.utils.GlideUtils;
import com.torroro.washing.utils.LogUtils;
import com.torroro.washing.utils.SPUtils;
import com.torroro.washing.utils.UserUtils;
import com.torroro.washing.wallet.view.RechargeActivity;
import com.torroro.washing.wallet.view.WalletActivity;

public class MyActivity extends BaseActivity implements MyContract.View, View.OnClickListener {

    @Bind(R.id.civ_my_head)
    CircleImageView civ_head;
    @Bind(R.id.tv_my_name)
    TextView tv_name;
    @Bind(R.id.rl_my_info)
    RelativeLayout rl_info;
    @Bind(R.id.tv_my_order)
    TextView tv_order;
    @Bind(R.id.tv_my_wallet)
    TextView tv_wallet;
    @Bind(R.id.rl_my_car)
    RelativeLayout rl_car;
    @Bind(R.id.rl_my_address)
    RelativeLayout rl_address;
    @Bind(R.id.rl_my_ticket)
    RelativeLayout rl_ticket;
    @Bind(R.id.rl_my_service)
    RelativeLayout rl_service;
    @Bind(R.id.rl_my_setting)
    RelativeLayout rl_setting;
    @Bind(R.id.tv_my_count_car)
    TextView tv_count_car;
    @Bind(R.id.tv_my_count_address)
    TextView tv_count_address;
    @Bind(R.id.tv_my_count_ticket)
    TextView tv_count_ticket;
    @Bind(R.id.tv_my_count_system)
    TextView tv_count_system;
    @Bind(R.id.tv_my_recharge)
    TextView tv_recharge;

    private MyPresenter mPresenter;
    /**
     * Holds this activity and is assigned only in getLayoutId, so every method that uses it
     * depends on that call having happened first.
     */
    private Context context;
    @Bind(R.id.rl_my_title_common)
    RelativeLayout rl_title_common;
    @Bind(R.id.rl_my_title_vip)
    RelativeLayout rl_title_vip;
    @Bind(R.id.iv_my_vip_recharge)
    ImageView iv_recharge;
    @Bind(R.id.tv_my_vip_time)
    TextView tv_vip_time;
    @Bind(R.id.tv_my_vip_name)
    TextView tv_vip_name;
    @Bind(R.id.civ__my_vip_head)
    CircleImageView civ_vip_head;
    @Bind(R.id.iv_my_vip_back)
    ImageView iv_vip_back;
    @Bind(R.id.tv_my_vip_detail)
    TextView tv_vip_detail;

    @Override
    protected int getLayoutId() {
        // context is set here rather than at its declaration; initPresenter passes it to
        // MyPresenter, so getLayoutId must run before initPresenter or the presenter receives
        // null.
        context = this;
        return R.layout.activity_my;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyPresenter(context, this);
        // Counts are requested only for a logged-in user; for a guest no request is made.
        if (CommonUtils.isLogin(context)) {
            mPresenter.getCount();
        }
    }

    @Override
    protected void initView() {
        setTile("我的");
        showBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading and showing the stored user is wrapped so that any exception, for example a null
        // is_vip reaching equals, is only logged and the screen still opens.
        try {
            User user = UserUtils.getUser(context);
            if (user != null) {
                LogUtils.e(user.toString());
                GlideUtils.showHead(context, user.getAvatar(), civ_head);
                tv_name.setText(user.getName());

                // Only the exact string "1" selects the VIP header; any other value, such as "0",
                // shows the plain one.
                if (user.getIs_vip().equals("1")) {
                    userVip();
                } else {
                    userCommon();
                }

            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

        // Refreshes the counts each time the screen comes back into view, so they reflect changes
        // made on screens opened from here; the null check covers a resume before initPresenter.
        if (mPresenter != null && CommonUtils.isLogin(context)) {
            mPresenter.getCount();
        }

    }

    @Override
    protected void initListener() {

        rl_address.setOnClickListener(this);
        rl_car.setOnClickListener(this);
        rl_info.setOnClickListener(this);
        tv_order.setOnClickListener(this);
        rl_service.setOnClickListener(this);
        rl_ticket.setOnClickListener(this);
        tv_wallet.setOnClickListener(this);
        rl_setting.setOnClickListener(this);
        tv_recharge.setOnClickListener(this);
        civ_head.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        iv_recharge.setOnClickListener(this);
        iv_vip_back.setOnClickListener(this);
        tv_vip_detail.setOnClickListener(this);
        // The message row has no bound field, so it is looked up directly; if the layout lacked
        // rl_my_message, findViewById would return null and this line would throw.
        findViewById(R.id.rl_my_message).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Every target screen except settings is opened
        // through CommonUtils.loginStateIntent instead of a plain startActivity. The head image,
        // the name and the info row all lead to MyInfoActivity, and VIP recharge and VIP detail
        // both lead to VIPAccountActivity.
        switch (v.getId()) {
            case R.id.rl_my_address:
                CommonUtils.loginStateIntent(context, MyAddressActivity.class);
                break;
            case R.id.rl_my_car:
                CommonUtils.loginStateIntent(context, MyCarActivity.class);
                break;
            case R.id.rl_my_ticket:
                CommonUtils.loginStateIntent(context, MyTicketActivity.class);
                break;
            case R.id.rl_my_info:
                CommonUtils.loginStateIntent(context, MyInfoActivity.class);
                break;
            case R.id.tv_my_order:
                CommonUtils.loginStateIntent(context, MyOrderActivity.class);
                break;
            case R.id.tv_my_wallet:
                CommonUtils.loginStateIntent(context, WalletActivity.class);
                break;
            case R.id.rl_my_service:
                CommonUtils.call(context, Contract.SERVICE_TEL);
                break;
            case R.id.rl_my_setting:
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.civ_my_head:
                CommonUtils.loginStateIntent(context, MyInfoActivity.class);
                break;
            case R.id.tv_my_name:
                CommonUtils.loginStateIntent(context, MyInfoActivity.class);
                break;
            case R.id.tv_my_recharge:
                CommonUtils.loginStateIntent(context, RechargeActivity.class);
                break;
            case R.id.iv_my_vip_recharge:
                CommonUtils.loginStateIntent(context, VIPAccountActivity.class);
                break;
            case R.id.tv_my_vip_detail:
                CommonUtils.loginStateIntent(context, VIPAccountActivity.class);
                break;
            case R.id.rl_my_message:
                CommonUtils.loginStateIntent(context, MessageActivity.class);
                break;
            case R.id.iv_my_vip_back:
                // The VIP header has its own back icon, which simply closes this activity.
                finish();
                break;
        }
    }

    @Override
    public void initMyCount(MyModel model) {

        // Copies the server's VIP flag into the stored user and replaces the stored copy by
        // removing it and then saving it, so the next onResume picks the header from fresh data.
        User user = UserUtils.getUser(context);
        user.setIs_vip(model.getIs_vip());

        SPUtils.removeUser(context);
        UserUtils.saveObject(context, user);

        tv_count_address.setText(model.getAddress_count());
        tv_count_car.setText(model.getCar_count());
        // The system row's count view shows the customer service phone, not a number of items.
        tv_count_system.setText(model.getCustomer_service_phone());
        tv_count_ticket.setText(model.getCoupon_count());
        // Builds the expiry text from the remaining days; a value of 12 gives "还有12天到期".
        tv_vip_time.setText("还有" + model.getVip_remaining_days() + "天到期");

        // Switches to the VIP layout only on "1"; any other value leaves whichever layout onResume
        // already chose.
        if (model.getIs_vip().equals("1")) {
            userVip();
        }
    }

    @Override
    public void userCommon() {
        rl_title_common.setVisibility(View.VISIBLE);
        rl_title_vip.setVisibility(View.GONE);
        iv_recharge.setVisibility(View.VISIBLE);
    }

    @Override
    public void userVip() {
        rl_title_common.setVisibility(View.GONE);
        rl_title_vip.setVisibility(View.VISIBLE);
        iv_recharge.setVisibility(View.GONE);

        // Replaces the left-side icon of the six list rows, and then the top icon of the three
        // shortcut buttons, with their VIP variants.
        CommonUtils.imageIntoLeftView(context, findViewById(R.id.tv_my_item_info), R.mipmap.icon_my_info_vip);
        CommonUtils.imageIntoLeftView(context, findViewById(R.id.tv_my_item_car), R.mipmap.icon_my_car_vip);
        CommonUtils.imageIntoLeftView(context, findViewById(R.id.tv_my_item_address), R.mipmap.icon_my_address_vip);
        CommonUtils.imageIntoLeftView(context, findViewById(R.id.tv_my_item_ticket), R.mipmap.icon_my_ticket_vip);
        CommonUtils.imageIntoLeftView(context, findViewById(R.id.tv_my_item_service), R.mipmap.icon_my_phone_vip);
        CommonUtils.imageIntoLeftView(context, findViewById(R.id.tv_my_item_setting), R.mipmap.icon_my_setting_vip);

        CommonUtils.imageIntoTopView(context, tv_order, R.mipmap.icon_my_three_order_v);
        CommonUtils.imageIntoTopView(context, tv_wallet, R.mipmap.icon_my_three_wallet_v);
        CommonUtils.imageIntoTopView(context, tv_recharge, R.mipmap.icon_my_three_recharge_v);

        // The VIP header gets its own avatar and greeting, read again from the stored user; a
        // failure here is logged and leaves the header as it was.
        try {
            User user = UserUtils.getUser(context);
            if (user != null) {
                GlideUtils.showHead(context, user.getAvatar(), civ_vip_head);
                tv_vip_name.setText("您好，尊敬的\n" + user.getName());
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }
}
