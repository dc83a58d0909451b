/*
 * Lets the user pick a place for a new address on a map centered and marked at the coordinates the
 * caller passes in. Each change of the search text sends a suggestion request and a city POI
 * search for that text. Suggestions fill the text field's dropdown, while POI results replace the
 * recycler's list and move the map to the first result. Tapping a result returns that PoiInfo
 * under "poi" with RESULT_OK and closes the screen. The map view follows the activity's pause,
 * resume and destroy, and both searches are destroyed with it.
 */
package com.torroro.washing.user.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;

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
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.common.OnItemClickListener;
import com.torroro.washing.utils.LogUtils;
import com.torroro.washing.utils.MapUtils;
import com.torroro.washing.wash.adapter.LocationAddressAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加地址-地图
 */
public class AddAddressMapActivity extends BaseActivity implements OnGetPoiSearchResultListener, OnGetSuggestionResultListener {

    @Bind(R.id.rv_add_address_map)
    RecyclerView recyclerView;

    @Bind(R.id.edt_search)
    AutoCompleteTextView edt_search;

    @Bind(R.id.ll_add_address_map_bottom)
    LinearLayout ll_bottom;

    @Bind(R.id.iv_choose_loation_x)
    ImageView iv_x;

    @Bind(R.id.rv_add_address_map_attention)
    RelativeLayout rl_attention;

    private Context context;

    private LocationAddressAdapter addressAdapter;

    /**
     * Backing list shared with the adapter; later results clear and refill it in place so the
     * adapter keeps working on the same list.
     */
    private List<PoiInfo> resultList;

    @Override
    protected int getLayoutId() {
        context = this;
        return R.layout.activity_add_address_map;
    }

    private MapView mMapView;

    private BaiduMap mBaiduMap;

    private PoiSearch mPoiSearch = null;

    private SuggestionSearch mSuggestionSearch;
    private ArrayAdapter<String> sugAdapter = null;

    /**
     * City used for both the suggestion and the POI searches; it is a fixed value and is not read
     * from the intent.
     */
    private String city_name = "沈阳";

    /**
     * Starting center built from the caller's "lat" and "lng" extras; each missing extra defaults
     * to 0.0.
     */
    private LatLng latLng;

    private List<String> suggestList;

    @Override
    protected void initView() {
        setTile("添加常用地址");
        // The caller sends its city under "title", which is shown in the left tab area.
        setTV_tabbar_left_location(getIntent().getStringExtra("title"));

        mMapView = (MapView) findViewById(R.id.map_add_address_map);
        double lat = getIntent().getDoubleExtra("lat", 0.0);
        double lng = getIntent().getDoubleExtra("lng", 0.0);
        latLng = new LatLng(lat, lng);


        // initMap needs latLng set just above, and initPoi creates the two search objects that
        // searchPoi uses on each text change.
        initMap();
        initPoi();

        sugAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line);
        edt_search.setAdapter(sugAdapter);
        // A threshold of 1 lets the dropdown appear after a single typed character.
        edt_search.setThreshold(1);
    }

    @Override
    protected void initListener() {

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, deletions included, starts a new search for the whole current
                // text.
                searchPoi(s + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        iv_x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_attention.setVisibility(View.GONE);
            }
        });
    }

    private void searchPoi(String s) {
        // Empty text hides the results panel without searching; otherwise the panel is shown and
        // both requests go out, e.g. typing "a" sends a suggestion request and a POI search for
        // "a" in city_name.
        if (s.length() <= 0) {
            ll_bottom.setVisibility(View.GONE);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
            mSuggestionSearch.requestSuggestion((new SuggestionSearchOption()).keyword(s).city(city_name));
            mPoiSearch.searchInCity(new PoiCitySearchOption().city(city_name)
                    .keyword(edt_search.getText().toString()));
        }
    }

    @Override
    public void initData() {

    }


    @Override
    protected void initPresenter() {

    }

    public void initMap() {
        mBaiduMap = mMapView.getMap();
        MapUtils.setMapCenter(mBaiduMap, latLng);
        MapUtils.putMarker(mBaiduMap, latLng);
    }

    public void initPoi() {
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
    }


    /**
     * Called only when the first successful POI result creates the adapter.
     */
    public void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The map view and both searches are released together with the activity.
        mMapView.onDestroy();
        mSuggestionSearch.destroy();
        mPoiSearch.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        mMapView.onResume();
    }


    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null result or a not-found error shows a long toast and leaves the list and map as
        // they were; any other error falls through with no change.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(context, "未找到结果", Toast.LENGTH_LONG)
                    .show();
            return;
        }

        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // Clearing the map removes the earlier marker before the first result's marker is
            // placed.
            mBaiduMap.clear();

            for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                LogUtils.e(poiResult.getAllPoi().get(i).area);
            }

            // The first result builds the recycler layout, list and adapter and sets the click
            // listener once; later results reuse them and refresh in place.
            if (addressAdapter == null) {
                initRecycler();
                resultList = new ArrayList<>();
                resultList.addAll(poiResult.getAllPoi());
                addressAdapter = new LocationAddressAdapter(context, resultList);
                recyclerView.setAdapter(addressAdapter);

                addressAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onClick(int position) {

                        LogUtils.e(resultList.get(position).area);

                        Intent intent = new Intent();
                        // PoiInfo is stored as a parcelable extra; AddAddressActivity reads it
                        // back with getParcelable("poi").
                        intent.putExtra("poi", resultList.get(position));
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                });
            } else {
                resultList.clear();
                resultList.addAll(poiResult.getAllPoi());
                addressAdapter.notifyDataSetChanged();
            }

            // The map centers on and marks the first entry of the refreshed list.
            MapUtils.setMapCenter(mBaiduMap, resultList.get(0).location);
            MapUtils.putMarker(mBaiduMap, resultList.get(0).location);

            return;
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        // Shows a detail result in a short toast as name and address, or an apology message on any
        // error.
        if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(context, "抱歉，未找到结果", Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(context, poiDetailResult.getName() + ": " + poiDetailResult.getAddress(), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
    }


    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        // A missing result or missing suggestion list keeps the previous dropdown.
        if (res == null || res.getAllSuggestions() == null) {
            return;
        }

        suggestList = new ArrayList<>();
        for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
            if (info.key != null)
                suggestList.add(info.key);
        }
        // A new adapter is built for each result and set on the field, replacing the one from
        // initView; entries with a null key are left out.
        sugAdapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, suggestList);
        edt_search.setAdapter(sugAdapter);
        sugAdapter.notifyDataSetChanged();

    }
}
