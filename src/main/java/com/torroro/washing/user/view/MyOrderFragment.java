/*
 * Shows one page-by-page list of the user's orders, limited to a single order state. getInstance
 * stores that state in the fragment arguments and initData reads it back. The presenter is asked
 * for page 1 as soon as it is created; after that, pull-to-refresh clears the list and asks for
 * page 1 again, and load-more asks for the next page. Each result comes back through initList,
 * which appends it to the one shared orderList; isNoData then stops both loading indicators and
 * picks either the list or the empty view.
 */
package com.torroro.washing.user.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.torroro.washing.R;
import com.torroro.washing.base.BaseFragment;
import com.torroro.washing.user.adapter.MyOrderListAdapter;
import com.torroro.washing.user.contract.MyOrderContract;
import com.torroro.washing.user.model.MyOrderModel;
import com.torroro.washing.user.model.OrderStateModel;
import com.torroro.washing.user.presenter.MyOrderPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends BaseFragment implements MyOrderContract.View{
    /**
     * Order state filter passed to every presenter request; it comes from the "state" argument.
     */
    private String state;
    private Context context;
    private MyOrderListAdapter adapter;
    private MyOrderPresenter presenter;
    /**
     * The same list instance is handed to the adapter, so changing it and calling
     * notifyDataSetChanged updates the screen, and item positions match its indexes.
     */
    private List<MyOrderModel> orderList;
    /**
     * One-based page number for the next request: it goes up by one for each load-more and goes
     * back to 1 on refresh.
     */
    private int page=1;
    @Bind(R.id.lv_my_order) ListView lv_order;
    @Bind(R.id.srl_my_order) SmartRefreshLayout refreshLayout;
    @Bind(R.id.rl_my_order_no_data) RelativeLayout rl_no_data;

    /**
     * The state travels in the arguments Bundle under "state", the key initData reads.
     */
    public static MyOrderFragment getInstance(OrderStateModel model){
        Bundle bundle=new Bundle();
        bundle.putString("state",model.getState());
        MyOrderFragment fragment=new MyOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        state=bundle.getString("state");
    }


    @Override
    protected void initView() {
        orderList=new ArrayList<>();
        adapter=new MyOrderListAdapter(context,orderList);
        lv_order.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The list is emptied before page 1 is requested because initList appends; without
                // this, refreshed orders would sit after the stale ones.
                orderList.clear();
                adapter.notifyDataSetChanged();
                page=1;
                presenter.getOrderList(page,state);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // For example, after two load-mores page is 3; a refresh sets it back to 1.
                page+=1;
                presenter.getOrderList(page,state);
            }
        });
        lv_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(context, MyOrderDetailActivity.class);
                // Position maps straight into orderList because the adapter shows that same list.
                intent.putExtra("order_id",orderList.get(position).getOrder_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int setLayoutResouceId() {
        // Context is captured here; initView and initPresenter both use it, so they rely on this
        // having run first.
        context=getActivity();
        return R.layout.fragment_my_order;
    }

    @Override
    protected void initPresenter() {
        presenter=new MyOrderPresenter(context,this);
        // First fetch uses page 1 and the state read in initData.
        presenter.getOrderList(page,state);
    }

    @Override
    public void initList(List<MyOrderModel> list) {
        // Results are appended rather than replacing the list, which lets load-more pages build
        // up; an empty result adds nothing.
        orderList.addAll(list);
        adapter.notifyDataSetChanged();
        isNoData();
    }

    @Override
    public void isNoData() {
        // Both indicators are finished because this one path ends a refresh and a load-more alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // For example, if refresh returns no orders the list is empty, so the ListView is hidden
        // and the no-data layout is shown.
        if (orderList.size()>0) {
            lv_order.setVisibility(View.VISIBLE);
            rl_no_data.setVisibility(View.GONE);
        } else {
            lv_order.setVisibility(View.GONE);
            rl_no_data.setVisibility(View.VISIBLE);
        }
    }
}
