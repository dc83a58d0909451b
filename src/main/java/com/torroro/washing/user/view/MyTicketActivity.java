/*
 * Shows the user's tickets in a ListView. The presenter is created with this activity as its view
 * and asks for the ticket list at once; the result comes back through initTicketList, which shows
 * it.
 */
package com.torroro.washing.user.view;

import android.content.Context;
import android.widget.ListView;

import butterknife.Bind;

import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.user.contract.MyTicketContract;
import com.torroro.washing.user.model.TicketModel;
import com.torroro.washing.user.presenter.MyTicketPresenter;
import com.torroro.washing.wash.adapter.WashTicketAdapter;

import java.util.List;

public class MyTicketActivity extends BaseActivity implements MyTicketContract.View{

    private Context context;
    private MyTicketPresenter mPresenter;
    private WashTicketAdapter adapter;
    @Bind(R.id.lv_my_ticket) ListView lv_ticket;
    @Override
    protected int getLayoutId() {
        // Context is set here, before initPresenter passes it to the presenter.
        context=this;
        return R.layout.activity_my_ticket;
    }

    @Override
    protected void initPresenter() {
        mPresenter=new MyTicketPresenter(context,this);
        mPresenter.getTicketList();
    }

    @Override
    protected void initView() {
        setTile("我的优惠券");
        showBack();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initTicketList(List<TicketModel> list) {
        // A new adapter is built each time a list arrives, so a later call replaces what is shown
        // rather than adding to it.
        adapter=new WashTicketAdapter(context,list);
        lv_ticket.setAdapter(adapter);
    }
}
