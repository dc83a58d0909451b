/*
 * Screen for building and submitting a car-wash order. The first location fix fills the address
 * draft and starts three presenter requests: cars, coupons and services. Their replies come back
 * through putCar, putTicket and putService, and each reply updates the draft fields. Services
 * arrive grouped by car size, and only the group matching the selected car's size is shown, so
 * putCar and putService both refilter through updateService whichever arrives last. The address
 * can later be replaced by a map pick or a saved address via onActivityResult or putAddress.
 * Submitting passes every draft string to the presenter, whose success callback opens the order
 * page.
 */
package com.torroro.washing.wash.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.common.CoordinateJson;
import com.torroro.washing.common.NoScrollListView;
import com.torroro.washing.common.OnItemClickListener;
import com.torroro.washing.common.TimePicker;
import com.torroro.washing.user.model.MyAddressModel;
import com.torroro.washing.user.model.MyCarModel;
import com.torroro.washing.user.model.TicketModel;
import com.torroro.washing.user.model.User;
import com.torroro.washing.user.view.AddNewCarActivity;
import com.torroro.washing.utils.LocationBuilder;
import com.torroro.washing.utils.LogUtils;
import com.torroro.washing.utils.TimeUtils;
import com.torroro.washing.utils.UserUtils;
import com.torroro.washing.wallet.adapter.WashCarListAdapter;
import com.torroro.washing.wash.adapter.WashServiceAdapter;
import com.torroro.washing.wash.contract.TicketCallback;
import com.torroro.washing.wash.contract.WashHomeContract;
import com.torroro.washing.wash.model.OrderModel;
import com.torroro.washing.wash.model.ServiceModel;
import com.torroro.washing.wash.presenter.WashHomePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One click handler serves every clickable view and branches on the view id; the many String
 * fields form the order draft, and each one defaults to "" until it is set.
 */
public class WashHomeActivity extends BaseActivity implements WashHomeContract.View, View.OnClickListener {

    //代码标识
    public static int WASH_MAP_REQUEST_CODE = 3000;
    //选择地址控件
    @Bind(R.id.tv_wash_home_change_location)
    TextView tv_change;
    //地址名称
    @Bind(R.id.tv_wash_home_address_name)
    TextView tv_address_name;
    //标题
    @Bind(R.id.tv_wash_home_address_title)
    TextView tv_address_title;
    //地址
    @Bind(R.id.tv_wash_home_address_address)
    TextView tv_address_address;
    //联系人
    @Bind(R.id.tv_wash_home_address_people)
    TextView tv_address_people;
    //添加新车使用该控件
    @Bind(R.id.tv_wash_home_add)
    TextView tv_add_car;
    //预约选中标识
    @Bind(R.id.iv_wash_home_wash_reservation_bottom)
    ImageView iv_reservation_bottom;
    //立即选中标识
    @Bind(R.id.iv_wash_home_wash_now_bottom)
    ImageView iv_now_bottom;
    //控制预约时间显示控件
    @Bind(R.id.tv_wash_home_wash_reservation_time)
    TextView tv_reservation_time;
    //立即布局
    @Bind(R.id.rl_wash_home_wash_now)
    RelativeLayout rl_now;
    //预约布局
    @Bind(R.id.rl_wash_home_wash_reservation)
    RelativeLayout rl_reservation;
    //车辆列表recyclerView
    @Bind(R.id.rv_wash_home_car)
    RecyclerView rv_car;
    //洗车服务listView
    @Bind(R.id.nlv_wash_home)
    NoScrollListView nlv_service;
    //优惠劵title
    @Bind(R.id.tv_wash_home_ticket_name)
    TextView tv_ticket_name;
    //选中优惠劵后显示
    @Bind(R.id.tv_wash_home_ticket_price)
    TextView tv_ticket_price;
    //优惠券是否可用
    @Bind(R.id.rl_wash_ticket)
    RelativeLayout rl_ticket;
    //提交控件
    @Bind(R.id.tv_wash_home_commit)
    TextView tv_commit;
    //0立即，1预约
    private String wash_type = "";
    //优惠劵id
    private String coupon_id = "";
    //选中车辆id
    private String car_id = "";
    //预约时间
    private String reserve_time = "";
    //服务id
    private String service_id = "";
    //服务名称
    private String service_name = "";
    //服务价格
    private String service_price = "";
    //联系人名字
    private String contact_name = "";
    //联系人电话
    private String contact_phone = "";
    //订单省
    private String province = "";
    //订单城市
    private String city = "";
    //订单区县
    private String district = "";
    //订单坐标，经纬度
    private String coordinate = "";
    //label--订单定位名称
    private String poi = "";
    //订单定位title
    private String title = "";
    //订单地址
    private String address = "";
    /**
     * Rebuilt on every putCar call, so it always wraps the latest car list.
     */
    private WashCarListAdapter adapter;
    /**
     * Built once in initView around serviceList, so the list has to exist before initView runs.
     */
    private WashServiceAdapter serviceAdapter;
    /**
     * This same list object is owned by serviceAdapter; updateService clears and refills it in
     * place rather than replacing it, so the adapter keeps seeing the current items.
     */
    private List<ServiceModel.ItemsBean> serviceList = new ArrayList<>();
    /**
     * Holds every size group from the last putService, so choosing another car can refilter
     * services without asking the server again.
     */
    private List<ServiceModel> serviceModels = new ArrayList<>();

    //预约年月日
    private int rel_year;
    /**
     * Stored 1-based: onDateSet adds 1 to the 0-based DatePicker month, so March arrives as 2 and
     * is kept as 3.
     */
    private int rel_month;
    /**
     * Together with rel_year and rel_month, combined with the time picked in initReserveTime into
     * the reservation timestamp.
     */
    private int rel_day;
    //全局上下文
    private Context context;

    //当前车辆类型
    private String car_type;
    //逻辑控制器
    private WashHomePresenter mPresenter;

    /**
     * Refilled by putTicket and handed to the coupon dialog each time the coupon row is clicked.
     */
    private List<TicketModel> ticketList = new ArrayList<>();

    //初始化布局
    @Override
    protected int getLayoutId() {
        // context is set here and then used by initPresenter and initView, so this call must come
        // before them.
        context = this;
        return R.layout.activity_wash_home;
    }

    /**
     * Creates the presenter and starts location; nothing else is loaded until the first location
     * callback.
     */
    @Override
    protected void initPresenter() {
        //初始化逻辑控制器
        mPresenter = new WashHomePresenter(context, this);
        //定位成功回调
        LocationBuilder locationBuilder = new LocationBuilder();
        locationBuilder.setLocation(context);
        // Every location callback overwrites the address draft with the current position and asks
        // again for cars, coupons and services for that city and district. So these lists first
        // appear only after a fix.
        locationBuilder.setLocationListener(new LocationBuilder.LocationListener() {
            @Override
            public void BDLocationCallBack(BDLocation location) {
                city = location.getCity();
                //定位地址
                tv_address_name.setText(location.getAddress().street);
                //标题
                tv_address_title.setText(location.getAddress().address);
                // The label is fixed text, and address below is likewise set to fixed text instead
                // of a geocoded line.
                tv_address_address.setText("当前位置");
                //联系人
                User user = UserUtils.getUser(context);
                // The contact is filled only when a user exists and has both a name and a mobile
                // number; otherwise contact_name and contact_phone keep their earlier values,
                // initially "".
                if (user != null && user.getName() != null && user.getMobile() != null) {
                    tv_address_people.setText(user.getName() + "(" + user.getMobile() + ")");
                    contact_name = user.getName();
                    contact_phone = user.getMobile();
                }
                //定位省
                province = location.getProvince();
                //定位地址
                address = "当前坐标位置";
                city = location.getCity();
                //定位区县
                district = location.getDistrict();
                //定位坐标
                coordinate = CoordinateJson.latLng2Json("" + location.getLatitude(), "" + location.getLongitude());
                //定位点名称
                poi = location.getAddress().street;
                //定位标题
                title = location.getAddress().address;
                //获取车辆列表列表
                mPresenter.getCar();
                //获取优惠券
                mPresenter.getTicket();
                //获取服务列表
                mPresenter.getService(city, district);
            }
        });
    }

    /**
     * Sets up the title bar and makes "wash now" the default state, so wash_type starts as "0"
     * before any click.
     */
    @Override
    protected void initView() {
        //设置标题
        setTile("我要洗车");
        showBack();
        setRightImage(context);
        //设置立即状态
        stateWashNow();
        // The adapter keeps the serviceList reference, which updateService later refills.
        serviceAdapter = new WashServiceAdapter(context,serviceList);
        nlv_service.setAdapter(serviceAdapter);
    }

    //设置监听
    @Override
    protected void initListener() {
        //重新选择地址
        tv_change.setOnClickListener(this);
        //添加新车
        tv_add_car.setOnClickListener(this);
        //选择立即
        rl_now.setOnClickListener(this);
        //选择预约
        rl_reservation.setOnClickListener(this);
        //提交
        tv_commit.setOnClickListener(this);
        //优惠券
        rl_ticket.setOnClickListener(this);
        //选择预约时间
        tv_reservation_time.setOnClickListener(this);
        // position indexes serviceList, the filtered group that is shown, so the picked item
        // always matches the listed service.
        nlv_service.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选择服务
                serviceAdapter.setSelection(position);
                // The id is turned into text by appending "", because the draft keeps every value
                // as a String.
                service_id = serviceList.get(position).getService_id()+"";
                service_name = serviceList.get(position).getService_name();
                service_price = serviceList.get(position).getService_price();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /*立即洗车**/
            case R.id.rl_wash_home_wash_now:
                //点击立即 改为立即洗车状态
                stateWashNow();
                break;
            /*预约洗车**/
            case R.id.rl_wash_home_wash_reservation:
                //点击预约 改变外观
                stateWashReservation();
                break;
            /*优惠券**/
            case R.id.rl_wash_ticket:
                // The dialog receives the current ticketList; because putTicket hides the row when
                // that list is empty, the dialog only opens when at least one coupon is available.
                WashTicketDialogFragment washTicketDialogFragment = WashTicketDialogFragment.getInstance(ticketList);
                // The cast holds because context is this activity, which is a FragmentActivity
                // through BaseActivity.
                FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                washTicketDialogFragment.show(fragmentTransaction, "ticket");
                // A null ticket from the dialog clears both coupon_id and the price label, so the
                // order is then sent without a coupon.
                washTicketDialogFragment.setTicketCallback(new TicketCallback() {
                    @Override
                    public void ticketCallback(TicketModel ticketModel) {
                        if (ticketModel != null) {
                            tv_ticket_price.setText(ticketModel.getTitle());
                            coupon_id = ticketModel.getId() + "";
                        } else {
                            coupon_id = "";
                            tv_ticket_price.setText("");
                        }
                    }
                });

                break;
            /*添加新车**/
            case R.id.tv_wash_home_add:
                //启动 添加新车界面
                startActivity(new Intent(context, AddNewCarActivity.class));
                break;
            /*更换地址**/
            case R.id.tv_wash_home_change_location:
                //重新选择地址
                Intent intentMap = new Intent(context, ChooseLocationActivity.class);
                // The current city is passed so the map screen can search within it; the chosen
                // place comes back in onActivityResult under WASH_MAP_REQUEST_CODE.
                intentMap.putExtra("city",city);
                startActivityForResult(intentMap, WASH_MAP_REQUEST_CODE);
                break;
            /*提交**/
            case R.id.tv_wash_home_commit:
                // Sends the draft exactly as it stands, with no checks here. For example, in
                // wash-now mode reserve_time is "", and with no matching service the service
                // fields are "".
                mPresenter.commit(wash_type, coupon_id, car_id, reserve_time, service_id, service_name, service_price, contact_name, contact_phone, province, city, district, coordinate, poi, title, address);
                break;
            /*预约时间**/
            case R.id.tv_wash_home_wash_reservation_time:
                // The picker opens on today's date, and its month is 0-based, as Calendar gives
                // it.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        rel_year = year;
                        // The +1 turns the 0-based picker month into the calendar month used in
                        // the timestamp and label.
                        rel_month = month + 1;
                        rel_day = dayOfMonth;
                        //获取预约的时间
                        mPresenter.getReserveTime(city,district);
                    }
                };
                // Theme 0 leaves the dialog on its default theme; the listener only saves the date
                // and then asks the presenter for time slots, which come back through
                // initReserveTime.
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,0,listener,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
                    // Past days can't be picked.
                    datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                    // 24*60*60*1000*2 is 172,800,000 ms, two days, small enough for int arithmetic
                    // before it is added to the long time, so only today and the next two days can
                    // be chosen.
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis()+24*60*60*1000*2);
                    datePickerDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * 地址列表回调
     **/
    @Override
    public void putAddress(List<MyAddressModel> addressModelList) {
        // Only the first address is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        tv_change.setText("更换");
        MyAddressModel model = addressModelList.get(0);
        //定位点名称
        poi = model.getPoi();
        //定位标题
        title = model.getTitle();
        //订单地址
        address = model.getAddress();
        //联系人名字
        contact_name = model.getContact_name();
        //联系人电话
        contact_phone = model.getContact_phone();
        //订单省
        province = model.getProvince();
        //订单城市
        city = model.getCity();
        //订单区县
        district = model.getDistrict();
        //订单坐标，经纬度
        coordinate = CoordinateJson.latLng2Json(model.getCoordinate().getLat(), model.getCoordinate().getLng());
        //重新赋值界面控件
        tv_address_name.setText(poi);
        // The labels are set from the draft fields just assigned, so the screen and the submitted
        // order show the same address.
        tv_address_title.setText(title);
        tv_address_address.setText(address);
        tv_address_people.setText(contact_name + "(" + contact_phone + ")");
        //重新获取服务列表
        mPresenter.getService(addressModelList.get(0).getCity(), addressModelList.get(0).getDistrict());
    }

    /**
     * Each call builds a new adapter and a horizontal layout manager, and the adapter is attached
     * only at the end, after the selection and service filtering are done.
     */
    @Override
    public void putCar(final List<MyCarModel> list) {
        adapter = new WashCarListAdapter(context, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_car.setLayoutManager(layoutManager);
        // Tapping a car changes car_id and car_type and then refilters the stored service groups,
        // which also resets the chosen service to the first one of the new group.
        adapter.setOnItemClickLitener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                adapter.setSelection(position);
                car_id = list.get(position).getId() + "";
                car_type = list.get(position).getCar_size();
                updateService(serviceModels);
            }
        });
        // The car already chosen stays chosen when the cars reload, else the first car is
        // preselected; its size sets car_type. updateService then refilters the services kept
        // from putService, which may arrive before or after the cars.
        int selected = 0;
        // If no car matches car_id, selected stays 0. If several match, the last one wins. An
        // empty list makes the get(selected) below throw IndexOutOfBoundsException.
        for (int i = 0; i < list.size(); i++) {
            if ((list.get(i).getId() + "").equals(car_id)) selected = i;
        }
        car_type = list.get(selected).getCar_size();
        adapter.setSelection(selected);
        car_id = list.get(selected).getId() + "";
        car_type = list.get(selected).getCar_size();
        updateService(serviceModels);
        car_id = list.get(selected).getId() + "";
        // Attaching the adapter last means the list is first drawn with the selection already set.
        rv_car.setAdapter(adapter);
    }

    /**
     * 点击立即洗车
     **/
    @Override
    public void stateWashNow() {
        // Hides the reservation marker and time field and clears reserve_time along with its
        // label, so a time picked earlier is not sent with a wash-now order.
        iv_reservation_bottom.setVisibility(View.GONE);
        iv_now_bottom.setVisibility(View.VISIBLE);
        tv_reservation_time.setVisibility(View.GONE);
        //0
        wash_type = "0";
        //预约时间
        reserve_time = "";
        tv_reservation_time.setText(getString(R.string.reservation_time));
    }

    /**
     * 点击预约洗车
     **/
    @Override
    public void stateWashReservation() {
        // Shows the time field but leaves reserve_time as it is; it stays "" until a time is
        // picked from initReserveTime.
        iv_now_bottom.setVisibility(View.GONE);
        iv_reservation_bottom.setVisibility(View.VISIBLE);
        tv_reservation_time.setVisibility(View.VISIBLE);
        //1
        wash_type = "1";
    }

    @Override
    public void putService(List<ServiceModel> serviceModelList) {
        // Clearing before adding makes a reload replace the old groups rather than append to them.
        serviceModels.clear();
        serviceModels.addAll(serviceModelList);
        // Filters right away with the current car_type; before any car is loaded car_type is null,
        // equals(null) returns false for every group, and the list stays empty until putCar
        // refilters.
        updateService(serviceModelList);
    }

    @Override
    public void updateService(List<ServiceModel> serviceModelList) {
        //更新服务信息
        serviceList.clear();
        for (int i = 0; i < serviceModelList.size(); i++){
            // Only the first group whose car_size equals car_type is used. When none matches,
            // serviceList stays empty, the adapter shows nothing and no service is chosen.
            if (serviceModelList.get(i).getCar_size().equals(car_type)){
                serviceList.addAll(serviceModelList.get(i).getItems());
                // The adapter's selection is reset to the first item, matching the default service
                // chosen just below.
                serviceAdapter.setSelection(0);
                break;
            }
        }
        //服务id
        if (serviceList.size() > 0) {
            // The first item of the matching group becomes the chosen service, so an order always
            // carries a service once a group matches.
            service_id = serviceList.get(0).getService_id() + "";
            //服务名称
            service_name = serviceList.get(0).getService_name();
            //服务价格
            service_price = serviceList.get(0).getService_price();
        } else {
            service_id = "";
            service_name = "";
            service_price = "";
            // With no matching group, the service fields are blanked and the adapter is refreshed
            // so the emptied list is drawn.
            serviceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void commitSuccess(OrderModel orderModel) {
        //提交成功，跳转订单页
        Intent intent = new Intent(context, WashOrderCommitActivity.class);
        // The returned order model is passed on to the order page under the key "order".
        intent.putExtra("order", orderModel);
        startActivity(intent);
    }

    @Override
    public void initReserveTime(List<String> stringList) {
        // Each string from the presenter becomes one option in the picker.
        TimePicker timePicker = new TimePicker(this, stringList.toArray(new String[stringList.size()]));
        timePicker.setItemWidth(timePicker.getScreenWidthPixels());
        timePicker.setTitleTextColor(getResources().getColor(R.color.textColor_gray));
        timePicker.setGravity(Gravity.BOTTOM);
        timePicker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String time) {
                LogUtils.e(time + "");
                // The date parts are joined as year-month-day without zero padding, with the
                // picked time added, and then converted with the pattern "yyyy-MM-dd HH:mm". The
                // label shows only month-day and time.
                reserve_time = TimeUtils.date2TimeStamp(rel_year + "-" + rel_month + "-" + rel_day + " " + time, "yyyy-MM-dd HH:mm");
                tv_reservation_time.setText(getString(R.string.reservation_time) + "    " + rel_month + "-" + rel_day + " " + time);
            }
        });
        timePicker.show();
    }

    @Override
    public void putTicket(List<TicketModel> ticketModelList) {
        // The label shows the count of usable coupons, 0 included.
        tv_ticket_name.setText("优惠券（" + ticketModelList.size() + "）张可用");
        ticketList.clear();
        ticketList.addAll(ticketModelList);
        LogUtils.e(ticketModelList.size() + "-------------------size");
        // The coupon row is hidden when there are no coupons, so the coupon dialog can't be opened
        // with an empty list.
        if (ticketModelList.size() > 0) {
            rl_ticket.setVisibility(View.VISIBLE);
        } else {
            rl_ticket.setVisibility(View.GONE);
        }
    }

    /**
     * 数据在这里进行回调
     **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the map request is handled; other request codes are passed on to
        // the superclass call above.
        if (requestCode == WASH_MAP_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // Two payloads can come back. One is a map place ("poi" plus the text "detail").
                // The other is a saved address ("model"). If both are present, the saved address
                // is applied second and overwrites the draft.
                PoiInfo poiInfo = bundle.getParcelable("poi");
                if (poiInfo != null) {
                    /**订单省**/
                    province = poiInfo.province;
                    //订单地址
                    address = bundle.getString("detail");
                    /**订单城市**/
                    city = poiInfo.city;
                    /**订单区县**/
                    district = poiInfo.area;
                    //订单坐标，经纬度
                    coordinate = CoordinateJson.latLng2Json("" + poiInfo.location.latitude, "" + poiInfo.location.longitude);
                    //定位点名称
                    poi = poiInfo.name;
                    //定位标题
                    title = poiInfo.address;
                    tv_address_name.setText(poi);
                    tv_address_title.setText(title);
                    tv_address_address.setText(address);
                    LogUtils.e("city" + city);
                    mPresenter.getService(city, district);
                    // A map place carries no contact, so the label reuses whatever contact the
                    // draft already holds.
                    tv_address_people.setText(contact_name + "(" + contact_phone + ")");
                }

                MyAddressModel myAddressModel = (MyAddressModel) bundle.getSerializable("model");
                // A saved address also replaces the contact, unlike the map-place branch above.
                if (myAddressModel != null) {
                    /**订单省**/
                    province = myAddressModel.getProvince();
                    //订单地址
                    address = myAddressModel.getAddress();
                    /**订单城市**/
                    city = myAddressModel.getCity();
                    /**订单区县**/
                    district = myAddressModel.getDistrict();
                    //订单坐标，经纬度
                    coordinate = CoordinateJson.latLng2Json(myAddressModel.getCoordinate().getLat(), myAddressModel.getCoordinate().getLng());
                    //定位点名称
                    poi = myAddressModel.getPoi();
                    //定位标题
                    title = myAddressModel.getTitle();
                    tv_address_name.setText(myAddressModel.getPoi());
                    tv_address_title.setText(myAddressModel.getTitle());
                    tv_address_address.setText(myAddressModel.getAddress());
                    mPresenter.getService(city, district);
                    //联系人
                    contact_name = myAddressModel.getContact_name();
                    contact_phone = myAddressModel.getContact_phone();
                    tv_address_people.setText(contact_name + "(" + contact_phone + ")");
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Reloads cars each time the screen returns, for example from AddNewCarActivity. putCar
        // keeps the previously chosen car selected through car_id, and the call is skipped while
        // mPresenter is still null.
        super.onResume();
        if (mPresenter != null)
            mPresenter.getCar();
    }


}
