/*
 * Lets the user pick a wash address in two ways and returns it to the caller with setResult.
 * Typing in the search box runs a Baidu POI search in the city passed in, and onGetPoiResult
 * refills the shared result list. Tapping a result opens a dialog for the exact spot, after which
 * poi and detail are returned. The saved addresses loaded by MyAddressPresenter fill a second
 * list, and tapping one returns it as model. The map starts on the device's position and later
 * shows the first search result.
 */
package com.torroro.washing.wash.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.common.OnItemClickListener;
import com.torroro.washing.user.contract.MyAddressContract;
import com.torroro.washing.user.model.MyAddressModel;
import com.torroro.washing.user.presenter.MyAddressPresenter;
import com.torroro.washing.utils.LocationBuilder;
import com.torroro.washing.utils.MapUtils;
import com.torroro.washing.wash.adapter.LocationAddressAdapter;
import com.torroro.washing.wash.contract.CarDetailCallback;
import com.torroro.washing.wash.contract.ChooseLocationCallBack;
import com.torroro.washing.wash.contract.ChooseLocationContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the wash address: a place found by keyword in "city" (then the exact spot, "detail"),
 * or one of the saved addresses ("model").
 */
public class ChooseLocationActivity extends BaseActivity implements ChooseLocationContract.View,
        MyAddressContract.View, OnGetPoiSearchResultListener, ChooseLocationCallBack, CarDetailCallback {

    /**
     * Set in getLayoutId and used by the presenter, adapters, dialogs and location start; it is
     * null before that.
     */
    private Context context;
    private MyAddressPresenter mPresenter;
    private EditText edt_search;
    private RecyclerView recyclerView;
    private ListView lv_address;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private PoiSearch mPoiSearch;
    private LocationAddressAdapter addressAdapter;
    /**
     * Shared with LocationAddressAdapter, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<PoiInfo> resultList = new ArrayList<>();
    /**
     * Set when a search result is tapped, and read by detailCallback when the dialog is confirmed.
     */
    private PoiInfo chosenPoi;
    /**
     * Passed in by the caller and used for every search; it stays null if the extra is missing.
     */
    private String city;

    @Override
    protected int getLayoutId() {
        context = this;
        return R.layout.activity_choose_location;
    }

    @Override
    public void initData() {
        city = getIntent().getStringExtra("city");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyAddressPresenter(context, this);
        // The saved addresses arrive through initList.
        mPresenter.getAddress();
    }

    @Override
    protected void initView() {
        setTile("选择地址");
        showBack();
        edt_search = (EditText) findViewById(R.id.edt_choose_location_search);
        recyclerView = (RecyclerView) findViewById(R.id.rv_choose_location);
        lv_address = (ListView) findViewById(R.id.lv_choose_location_address);
        mMapView = (MapView) findViewById(R.id.map_choose_location);
        // initMap runs first because the location callback and putRecyclerData draw on mBaiduMap,
        // and initPoi creates the search that the text watcher calls.
        initMap();
        initLocation();
        initPoi();
        initRecycler();
    }

    @Override
    protected void initListener() {
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty change starts a new search; clearing the box starts none and
                // leaves the last results showing.
                if (s.length() > 0) {
                    mPoiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initMap() {
        mBaiduMap = mMapView.getMap();
    }

    /**
     * Centres the map on the device's position until a place is found.
     */
    @Override
    public void initLocation() {
        LocationBuilder locationBuilder = new LocationBuilder();
        // Each fix reported here recentres the map at zoom 16 and adds another marker.
        locationBuilder.setLocationListener(new LocationBuilder.LocationListener() {
            @Override
            public void BDLocationCallBack(BDLocation location) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                MapUtils.setMapCenter(mBaiduMap, latLng);
                MapUtils.putMarker(mBaiduMap, latLng);
            }
        });
        locationBuilder.setLocation(context);
    }

    @Override
    public void initPoi() {
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
    }

    @Override
    public void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addressAdapter = new LocationAddressAdapter(context, resultList);
        recyclerView.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The tapped place is kept so detailCallback can return it after the dialog.
                chosenPoi = resultList.get(position);
                showDetailDialog(chosenPoi.name);
            }
        });
    }

    /**
     * Shows the found places and marks the first on the map.
     */
    @Override
    public void putRecyclerData() {
        addressAdapter.notifyDataSetChanged();
        // clear removes the device-position marker and any earlier result marker before the first
        // result is drawn.
        mBaiduMap.clear();
        // Only the first result is centred and marked; the others appear only in the list.
        MapUtils.setMapCenter(mBaiduMap, resultList.get(0).location);
        MapUtils.putMarker(mBaiduMap, resultList.get(0).location);
    }

    @Override
    public void initList(final List<MyAddressModel> list) {
        // Each saved address becomes one line, with the POI name and address separated by two
        // spaces, in the same order as list.
        List<String> names = new ArrayList<>();
        for (MyAddressModel model : list) {
            names.add(model.getPoi() + "  " + model.getAddress());
        }
        lv_address.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        lv_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the original list because names was built in the same
                // order.
                callBack(list.get(position));
            }
        });
    }

    // The exact spot of the car at the chosen place, the POI's name unless edited.
    private void showDetailDialog(String name) {
        // Prefilled with the POI name, so confirming without editing returns that name as the
        // detail.
        final EditText edt_detail = new EditText(context);
        edt_detail.setText(name);
        new AlertDialog.Builder(context)
                .setTitle("详细位置（如楼号、车位）")
                .setView(edt_detail)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the confirm button returns a result; the cancel button just closes
                        // the dialog.
                        detailCallback(edt_detail.getText().toString());
                    }
                })
                .show();
    }

    @Override
    public void detailCallback(String detail) {
        // The caller receives the PoiInfo under poi and the typed text under detail. A saved
        // address comes back under model instead, so the extras present tell the two cases apart.
        Intent intent = new Intent();
        intent.putExtra("poi", chosenPoi);
        intent.putExtra("detail", detail);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void callBack(MyAddressModel model) {
        Intent intent = new Intent();
        intent.putExtra("model", model);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null or not-found result only shows a toast and keeps the previous list.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(context, "未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        // The new results replace the old ones in the list the adapter shares.
        resultList.clear();
        resultList.addAll(poiResult.getAllPoi());
        putRecyclerData();
    }

    /**
     * Only city keyword searches are started here, so the detail and indoor callbacks have nothing
     * to do.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the activity's pause to the MapView, as the Baidu map view expects.
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Releases the POI search made in initPoi; no search may run after this.
        mPoiSearch.destroy();
    }
}
