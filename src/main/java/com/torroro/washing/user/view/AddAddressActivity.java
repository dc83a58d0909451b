/*
 * Collects a new common address: the typed name, mobile number and detail, plus a place that a
 * device location fix fills by default and a pick on the map screen can replace. Both sources
 * write the same place fields, and the commit button passes whatever they last hold to the
 * presenter's addAddress. The map screen is opened for a result with the current city and
 * coordinates, and addSuccess closes this screen.
 */
package com.torroro.washing.user.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.common.CoordinateJson;
import com.torroro.washing.user.contract.AddAddressContract;
import com.torroro.washing.user.presenter.AddAddressPresenter;
import com.torroro.washing.utils.LocationBuilder;
import com.torroro.washing.utils.LogUtils;

/**
 * 添加地址
 */
public class AddAddressActivity extends BaseActivity implements AddAddressContract.View {


    /**
     * Request code used when starting AddAddressMapActivity and checked in onActivityResult;
     * replies carrying any other code are ignored there.
     */
    public static int MAP_RESULT_REQUEST_CODE = 1000;


    private AddAddressPresenter mPresenter;

    private Context context;

    @Bind(R.id.edt_add_address_name)
    EditText edt_name;

    @Bind(R.id.edt_add_address_mobile)
    EditText edt_mobile;

    @Bind(R.id.edt_add_address_detail)
    EditText edt_detail;

    @Bind(R.id.btn_add_address_commit)
    Button btn_commit;

    @Bind(R.id.tv_add_address_change)
    TextView tv_change;

    @Bind(R.id.tv_add_address_name)
    TextView tv_name;

    /**
     * Last known coordinates; they stay 0.0 until the location callback or a map pick sets them,
     * and they are sent to the map screen as its starting center.
     */
    private double lat, lng;

    @Bind(R.id.tv_add_address_address)
    TextView tv_address;


    /**
     * Only title starts as an empty string; the other place fields stay null until a location fix
     * or map pick sets them.
     */
    private String province, city, district, coordinate, poi, title = "";

    @Override
    protected int getLayoutId() {
        context = this;
        return R.layout.activity_add_address;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddAddressPresenter(context, this);
    }

    @Override
    protected void initView() {
        setTile("添加常用地址");
        showBack();

        initLocationDefault();
    }

    @Override
    protected void initListener() {
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e(edt_name.getText().toString() + edt_mobile.getText().toString()
                        + province + city + district + coordinate + poi + title);
                // The place fields are read at click time, so whichever of the location fix and a
                // map pick wrote them last is what the presenter receives.
                mPresenter.addAddress(edt_name.getText().toString(),
                        edt_mobile.getText().toString(),
                        province,
                        city,
                        district,
                        coordinate,
                        poi,
                        title,
                        edt_detail.getText().toString());
            }
        });

        tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddAddressMapActivity.class);
                // The city, not a screen title, is sent under the "title" key; the map screen
                // shows it in its left tab area.
                intent.putExtra("title", city);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                startActivityForResult(intent, MAP_RESULT_REQUEST_CODE);
            }

        });

    }

    @Override
    public void addSuccess() {
        this.finish();
    }

    @Override
    public void initLocationDefault() {

        LocationBuilder locationBuilder = new LocationBuilder();
        locationBuilder.setLocationListener(new LocationBuilder.LocationListener() {
            @Override
            public void BDLocationCallBack(BDLocation location) {

                LogUtils.e(location.getBuildingName() + location.getAddrStr() + "-");

                // The displayed address is district plus street. The displayed name is the first
                // nearby place in the fix, or empty when the fix has none.
                title = location.getDistrict() + location.getStreet();

                poi = location.getPoiList() == null || location.getPoiList().isEmpty() ? "" : location.getPoiList().get(0).getName();

                tv_name.setText(poi);
                tv_address.setText(title);

                // Address parts and coordinates become the default place; coordinate is built
                // inline as JSON with string values, e.g. latitude 12.5 and longitude 98.25 give
                // {"lat": "12.5","lng": "98.25"}.
                province = location.getAddress().province;
                city = location.getAddress().city;
                district = location.getAddress().district;
                coordinate = "{\"lat\": \"" + location.getLatitude() + "\",\"lng\": \"" + location.getLongitude() + "\"}";
                lat = location.getLatitude();
                lng = location.getLongitude();
            }
        });
        locationBuilder.setLocation(context);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK reply from the map screen is handled; a cancelled pick leaves the location
        // defaults in place.
        if (requestCode == MAP_RESULT_REQUEST_CODE && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The map screen returns the chosen PoiInfo under "poi"; its area becomes district
                // and its address becomes the displayed title.
                PoiInfo poiInfo = bundle.getParcelable("poi");
                LogUtils.e(poiInfo.address + "----+++" + poiInfo.province + poiInfo.city + poiInfo.area + poiInfo.name +
                        "----" + poiInfo.address);

                province = poiInfo.province;
                city = poiInfo.city;
                district = poiInfo.area;
                lat = poiInfo.location.latitude;
                lng = poiInfo.location.longitude;
                // Here the coordinate JSON comes from CoordinateJson.latLng2Json with the
                // coordinates as strings, rather than from the inline format used in the location
                // callback.
                coordinate = CoordinateJson.latLng2Json(lat + "", lng + "");


                poi = poiInfo.name;
                title = poiInfo.address;
                tv_name.setText(poi);
                tv_address.setText(title);


            }
        }

    }
}
