/*
 * Wallet screen that shows the balance and a paged list of entries. Page 1 is requested when the
 * presenter is made, pull-to-refresh clears the list and starts again at page 1, and load-more
 * asks for the next page. The presenter answers through initMoney, initMoneyList and noMore. The
 * list is shared with the adapter, so each callback appends and notifies. The balance is fetched
 * on every onResume, and an empty list swaps the refresh layout for a no-data text.
 */
package com.torroro.washing.wallet.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.wallet.adapter.WalletLogAdapter;
import com.torroro.washing.wallet.contract.WalletContract;
import com.torroro.washing.wallet.model.WalletLogModel;
import com.torroro.washing.wallet.model.WalletModel;
import com.torroro.washing.wallet.presenter.WalletPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：钱包，余额和分页明细（页码从 1 开始，每页追加到 list）
 */
public class WalletActivity extends BaseActivity implements WalletContract.View {
    private Context context;
    /**
     * Shared with WalletLogAdapter by reference; it is cleared and appended in place and never
     * replaced.
     */
    private List<WalletLogModel> list = new ArrayList<>();
    private WalletPresenter mPresenter;
    private WalletLogAdapter adapter;
    /**
     * Last requested page; refresh resets it to 1, and load-more raises it before asking.
     */
    private int page = 1;

    private TextView tv_money;
    private TextView tv_recharge;
    private TextView tv_no_data;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        // context stays null until this runs, and initPresenter and initView use it.
        context = this;
        return R.layout.activity_wallet;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WalletPresenter(context, this);
        mPresenter.getMoneyList(page);
    }

    @Override
    protected void initView() {
        setTile("钱包");
        showBack();
        tv_money = (TextView) findViewById(R.id.tv_wallet_money);
        tv_recharge = (TextView) findViewById(R.id.tv_wallet_recharge);
        tv_no_data = (TextView) findViewById(R.id.tv_wallet_no_data);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srl_wallet);
        recyclerView = (RecyclerView) findViewById(R.id.rv_wallet);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WalletLogAdapter(context, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        tv_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, RechargeActivity.class));
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied before the request, so page 1's rows replace the old ones
                // rather than follow them.
                list.clear();
                page = 1;
                mPresenter.getMoneyList(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 have loaded, page is 2, and this raises it to 3 and
                // asks for page 3.
                page++;
                mPresenter.getMoneyList(page);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also reloads the balance on return from RechargeActivity.
        mPresenter.getMoney();
    }

    @Override
    public void initMoney(WalletModel model) {
        tv_money.setText(model.getMoney());
    }

    @Override
    public void initMoneyList(List<WalletLogModel> data) {
        list.addAll(data);
        adapter.notifyDataSetChanged();
        // Both finish calls are made because the same callback serves refresh and load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showEmpty(list.size() == 0);
    }

    @Override
    public void noMore() {
        refreshLayout.finishRefresh();
        // Marks the footer as having no more data, so further load-more pulls stop.
        refreshLayout.finishLoadMoreWithNoMoreData();
        showEmpty(list.size() == 0);
    }

    /**
     * Called after every result, so the empty state follows the list's current size.
     */
    private void showEmpty(boolean empty) {
        tv_no_data.setVisibility(empty ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
