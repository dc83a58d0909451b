/*
 * Lists the user's saved addresses. MyAddressPresenter fetches them and hands the result back
 * through initList, which shows them in a NoScrollListView. The fetch runs once when the presenter
 * is created and again on every resume, so returning from AddAddressActivity redisplays the list
 * with any new entry.
 */
package com.torroro.washing.user.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.common.NoScrollListView;
import com.torroro.washing.user.adapter.MyAddressAdapter;
import com.torroro.washing.user.contract.MyAddressContract;
import com.torroro.washing.user.model.MyAddressModel;
import com.torroro.washing.user.presenter.MyAddressPresenter;

import java.util.List;

public class MyAddressActivity extends BaseActivity implements MyAddressContract.View {

    private Context context;

    @Bind(R.id.nlv_my_address)
    NoScrollListView noScrollListView;
    @Bind(R.id.tv_my_address_add)
    TextView tv_add;

    private MyAddressPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        // context is set only here, and both initPresenter and the add button's handler rely on
        // it.
        context = this;
        return R.layout.activity_my_address;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyAddressPresenter(context, this);
        mPresenter.getAddress();
    }

    @Override
    protected void initView() {
        setTile("常用地址");
        showBack();
    }

    @Override
    protected void initListener() {
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, AddAddressActivity.class));
            }
        });
    }

    @Override
    public void initList(List<MyAddressModel> list) {
        MyAddressAdapter adapter = new MyAddressAdapter(list, context);
        noScrollListView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the refresh when a resume comes before initPresenter.
        if (mPresenter != null) {
            mPresenter.getAddress();
        }
    }
}
