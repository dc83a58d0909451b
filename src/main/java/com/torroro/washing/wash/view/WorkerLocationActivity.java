/*
 * Shows where the washer assigned to one order is, on a map. initData reads the order id from the
 * intent, and initPresenter asks the presenter for the order's details. putInfo then fills in the
 * rider's details, centres the map on the customer's address and starts a loop that every 10
 * seconds posts message 1 to mHandler. mHandler asks the presenter for the rider's position, and
 * refreshRiderLocation redraws both markers and the state and distance text. The isPullRider flag
 * is shared by the loop and the handler, and onDestroy clears it to stop both.
 */
package com.torroro.washing.wash.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.common.AttentionDialogFragment;
import com.torroro.washing.common.Contract;
import com.torroro.washing.user.view.MyOrderDetailActivity;
import com.torroro.washing.utils.CommonUtils;
import com.torroro.washing.utils.GlideUtils;
import com.torroro.washing.utils.MapUtils;
import com.torroro.washing.utils.StringUtil;
import com.torroro.washing.wash.contract.WorkerLocationContract;
import com.torroro.washing.wash.model.RiderLatLngModel;
import com.torroro.washing.wash.model.WorkerLocationModel;
import com.torroro.washing.wash.presenter.WorkerLocationPresenter;

public class WorkerLocationActivity extends BaseActivity implements WorkerLocationContract.View {
    @Bind(R.id.map_worker_location)
    MapView mMapView;
    @Bind(R.id.tv_worker_location_cancel_order)
    TextView tv_cancel_order;
    @Bind(R.id.tv_worker_location_see_order)
    TextView tv_see_order;
    @Bind(R.id.tv_tab_right)
    TextView tv_service;
    @Bind(R.id.tv_worker_location_name)
    TextView tv_name;
    @Bind(R.id.tv_worker_location_good)
    TextView tv_good;
    @Bind(R.id.iv_worker_location_head)
    ImageView iv_head;
    @Bind(R.id.iv_worker_location_phone)
    ImageView iv_phone;
    @Bind(R.id.tv_worker_location_title)
    TextView tv_title;
    @Bind(R.id.tv_worker_location_distance)
    TextView tv_distance;
    private WorkerLocationPresenter mPresenter;
    private Context context;
    BaiduMap mBaiduMap;
    private String order_id;
    /**
     * Coordinates of the customer's address, kept from putInfo so refreshRiderLocation can redraw
     * that marker after clearing the map.
     */
    private double mLat,mLng;
    private double riderLat,riderLng;
    /**
     * Read by the polling thread and by mHandler; onDestroy is the only place that sets it to
     * false.
     */
    private boolean isPullRider = true;
    @Override
    protected int getLayoutId() {
        // context is set here because initPresenter, the click listeners and the dialog code all
        // use it, so this method must run before them.
        context = this;
        return R.layout.activity_worker_location;
    }

    @Override
    public void initData() {
        // Without an "order_id" extra this is null, and the null is passed on unchanged to the
        // presenter and to the order-detail screen.
        order_id = getIntent().getStringExtra("order_id");

    }

    @Override
    protected void initPresenter() {
        mPresenter = new WorkerLocationPresenter(context,this);
        // The presenter returns the result through putInfo, which needs mBaiduMap from initView,
        // so initView must already have run when the info arrives.
        mPresenter.getInfo(order_id);
    }

    @Override
    protected void initView() {
        showBack();
        setTile("洗车侠位置");
        tv_service.setText("联系客服");
        tv_service.setVisibility(View.VISIBLE);
        mBaiduMap = mMapView.getMap();
    }

    @Override
    protected void initListener() {
        tv_cancel_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelFragment();
            }
        });
        tv_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.call(context, Contract.SERVICE_TEL);
            }
        });
        tv_see_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyOrderDetailActivity.class);
                intent.putExtra("order_id",order_id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showCancelFragment() {
        // The right button only forwards the cancel to the presenter; cancelAcccess finishes this
        // screen when the presenter reports the result.
        final AttentionDialogFragment fragment = AttentionDialogFragment.getInstance("每个用户，每日只能取消一次订单。您确定要取消订单吗？", "我再想想", "确定");
        fragment.setButtonListener(new AttentionDialogFragment.OnDialogButtonListener() {
            @Override
            public void clickRightButton() {
                mPresenter.cancelOrder(order_id);
            }

            @Override
            public void clickLeftButton() {
                fragment.dismiss();
            }
        });
        // The cast works because context is this activity, set in getLayoutId.
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragment.show(ft, "alert");
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
        // Clearing the flag ends the polling loop after its current sleep, and makes mHandler
        // ignore any message already queued.
        isPullRider = false;
    }

    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 comes only from the polling thread started in putInfo. Its obj is the
            // order id as a string.
            if (msg.what == 1 && isPullRider){
                mPresenter.getRiderLocation(msg.obj.toString());
            }
        }
    };


    @Override
    public void cancelAcccess() {
        finish();
    }

    @Override
    public void putInfo(final WorkerLocationModel model) {
        tv_name.setText(model.getRider().getName());
        GlideUtils.showHead(context,model.getRider().getAvatar(),iv_head);
        iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.call(context,model.getRider().getMobile());
            }
        });
        tv_good.setText(model.getRider().getPraise_rate());
        // parseDouble throws on a missing or non-numeric coordinate, so a bad address aborts
        // putInfo before the map is drawn and before polling starts.
        mLat = Double.parseDouble(model.getAddress().getCoordinate().getLat());
        mLng = Double.parseDouble(model.getAddress().getCoordinate().getLng());
        MapUtils.setMapCenter(mBaiduMap,new LatLng(mLat,mLng));
        MapUtils.putMarker(mBaiduMap,new LatLng(mLat,mLng));
        // Poll the rider's position every 10 seconds until the activity is destroyed
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (isPullRider){
                    try {
                        // Sleeping before posting means the first rider request goes out 10
                        // seconds after the info arrives, not right away.
                        Thread.sleep(10000);
                        // Adding "" turns the order id into a String object, which handleMessage
                        // turns back into text with toString.
                        Message message = Message.obtain(mHandler, 1,model.getOrder_id()+"");
                        mHandler.sendMessage(message);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        thread.start();
    }

    @Override
    public void refreshRiderLocation(RiderLatLngModel model) {
        riderLat = Double.parseDouble(model.getCoordinate().getLat());
        riderLng = Double.parseDouble(model.getCoordinate().getLng());
        // Only coordinates greater than zero are drawn. For example, a reply of 0,0 leaves the
        // previous markers in place. clear removes every overlay, so the customer marker has to be
        // added again before the worker marker.
        if (riderLat>0 && riderLng>0){
            mBaiduMap.clear();
            MapUtils.putMarker(mBaiduMap,new LatLng(mLat,mLng));
            MapUtils.putWorkerMarker(mBaiduMap,new LatLng(riderLat,riderLng));
        }
        tv_title.setText(model.getState());
        // An empty distance hides the label, so a stale distance from an earlier poll is not left
        // on screen.
        if (!StringUtil.isEmpty(model.getDist())){
            tv_distance.setVisibility(View.VISIBLE);
            tv_distance.setText("距您"+model.getDist());
        }else {
            tv_distance.setVisibility(View.GONE);
        }
    }
}
