/*
 * Shows the user's cars. MyCarPresenter loads them and returns them through loadList, which fills
 * a NoScrollListView or hides it when there are none. The list is requested when the presenter is
 * created and again on every resume, so a car added in AddNewCarActivity appears on return.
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
import com.torroro.washing.user.adapter.MyCarListAdapter;
import com.torroro.washing.user.contract.MyCarContract;
import com.torroro.washing.user.model.MyCarModel;
import com.torroro.washing.user.presenter.MyCarPresenter;

import java.util.List;

public class MyCarActivity extends BaseActivity implements MyCarContract.View {

    private Context context;

    @Bind(R.id.tv_my_car_add)
    TextView tv_add;
    @Bind(R.id.nlv_my_car)
    NoScrollListView noScrollListView;

    private MyCarPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        // This is the only assignment of context, which both initPresenter and the add button's
        // handler use.
        context = this;
        return R.layout.activity_my_car;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyCarPresenter(context, this);
        mPresenter.getCarList();
    }

    @Override
    protected void initView() {
        setTile("我的爱车");
        showBack();
    }

    @Override
    protected void initListener() {
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, AddNewCarActivity.class));
            }
        });
    }

    @Override
    public void loadList(List<MyCarModel> list) {
        // An empty list hides the list view entirely. A non-empty one makes it visible again,
        // since an earlier empty result may have hidden it, and replaces its adapter.
        if (list.size() > 0) {
            noScrollListView.setVisibility(View.VISIBLE);
            MyCarListAdapter adapter = new MyCarListAdapter(context, list);
            noScrollListView.setAdapter(adapter);
        } else {
            noScrollListView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.getCarList();
        }
    }
}
