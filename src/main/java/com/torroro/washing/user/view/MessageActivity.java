/*
 * Shows the user's messages as a paged, pull-to-refresh list. The presenter fetches a page and
 * hands it to initMessage, which appends it to list. The adapter is built on that same list, so
 * appending and notifying is all the display needs. Pull-to-refresh empties the list and restarts
 * at page 1, while loading more advances page and requests the next one.
 */
package com.torroro.washing.user.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.user.adapter.MessageAdapter;
import com.torroro.washing.user.contract.MessageContract;
import com.torroro.washing.user.model.MessageModel;
import com.torroro.washing.user.presenter.MessagePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements MessageContract.View {
    private Context context;
    private List<MessageModel> list = new ArrayList<>();
    private MessagePresenter mPresenter;
    private MessageAdapter adapter;
    /**
     * Holds the page most recently requested. It starts at 1 and is reset to 1 on refresh.
     */
    private int page = 1;

    @Bind(R.id.rv_message)
    RecyclerView recyclerView;
    @Bind(R.id.srl_message)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.tv_message_no_data)
    TextView tv_no_data;

    @Override
    protected int getLayoutId() {
        context = this;
        return R.layout.activity_message;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MessagePresenter(context,this);
        // The first page is requested immediately. initMessage uses adapter and refreshLayout, so
        // the result must arrive after initView has created them.
        mPresenter.getMessageList(page);
    }

    @Override
    protected void initView() {
        setTile("我的消息");
        showBack();
        initRecycler();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before the request removes stale rows, so a refreshed page 1 is not
                // appended after the old data.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                mPresenter.getMessageList(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request, for example from 2 to 3. initMessage
                // then appends the result below the rows already shown.
                page++;
                mPresenter.getMessageList(page);
            }
        });
    }

    @Override
    public void initMessage(List<MessageModel> data) {
        list.addAll(data);
        adapter.notifyDataSetChanged();
        // Both are ended because the incoming data may answer either a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // Only an empty first page shows the no-data text. An empty later page, say page 3, leaves
        // the existing list visible.
        if (data.size() == 0 && page == 1) {
            tv_no_data.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }else{
            tv_no_data.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }

    }

    public void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter holds this list object, so list must only be changed in place and never
        // reassigned.
        adapter = new MessageAdapter(context,list);
        recyclerView.setAdapter(adapter);
    }
}
