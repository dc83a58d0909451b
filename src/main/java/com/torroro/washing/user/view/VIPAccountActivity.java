/*
 * Shows the VIP account screen: a grid of nine fixed member benefits, each a text label and an
 * icon, plus three click targets. The benefit list is built in code, not fetched, and handed to
 * the grid adapter in initView. In initListener the back image closes the screen, the recharge
 * image opens RechargeActivity, and the title text opens WebActivity with a page about the
 * benefits. A presenter is created with this activity as its view.
 */
package com.torroro.washing.user.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.user.adapter.VIPAccountItemAdapter;
import com.torroro.washing.user.contract.VIPAccountContract;
import com.torroro.washing.user.model.VIPAccountModel;
import com.torroro.washing.user.presenter.VIPAccountPresenter;
import com.torroro.washing.wallet.view.RechargeActivity;
import com.torroro.washing.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class VIPAccountActivity extends BaseActivity implements VIPAccountContract.View {
    private VIPAccountPresenter mPresenter;
    private Context context;
    private VIPAccountItemAdapter adapter;
    @Bind(R.id.gv_vip_count_item) GridView gridView;
    @Bind(R.id.iv_vip_account_recharge) ImageView iv_recharge;
    @Bind(R.id.tv_vip_account_title) TextView tv_more;
    /**
     * Created when the field is declared, so initView only appends to it; each run of initView
     * adds all nine entries again.
     */
    private List<VIPAccountModel> list=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        // Context is set here because initPresenter, initView and the click handlers use it.
        context=this;
        return R.layout.activity_vip_account;
    }

    @Override
    protected void initPresenter() {
        mPresenter=new VIPAccountPresenter(context,this);
    }

    @Override
    protected void initView() {
        // Each entry pairs a label with an icon from the mipmap resources; the grid shows them in
        // the order they are added.
        list.add(new VIPAccountModel("6次免费洗车神券", R.mipmap.icon_account_item_1));
        list.add(new VIPAccountModel("专属会员日优惠", R.mipmap.icon_account_item_2));
        list.add(new VIPAccountModel("优先派单特权", R.mipmap.icon_account_item_3));
        list.add(new VIPAccountModel("五星级洗车侠服务", R.mipmap.icon_account_item_4));
        list.add(new VIPAccountModel("不定期专属支付优惠", R.mipmap.icon_account_item_5));
        list.add(new VIPAccountModel("会员专属炫酷界面", R.mipmap.icon_account_item_6));
        list.add(new VIPAccountModel("生日当月暖心礼品", R.mipmap.icon_account_item_7));
        list.add(new VIPAccountModel("专属客服优先接听解答", R.mipmap.icon_account_item_8));
        list.add(new VIPAccountModel("取消订单后闪电退款", R.mipmap.icon_account_item_9));
        // The adapter takes the list first and the context second, the reverse of the order used
        // by the other adapters on these screens.
        adapter=new VIPAccountItemAdapter(list,context);
        gridView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // The back view is looked up directly by id because no field is bound to it; if the layout
        // lacks that id, findViewById returns null and this call throws.
        findViewById(R.id.iv_vip_account_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the recharge screen with no extras.
                startActivity(new Intent(context, RechargeActivity.class));
            }
        });
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WebActivity gets the page address under the "url" extra and its title under
                // "title".
                Intent intent=new Intent(context, WebActivity.class);
                intent.putExtra("url", "https://www.carwash.example/articles/20");
                intent.putExtra("title","升级vip专享9大特权");
                startActivity(intent);
            }
        });
    }
}
