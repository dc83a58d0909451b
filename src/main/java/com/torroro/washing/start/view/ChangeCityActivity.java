/*
 * Shows the list of served cities, marks the one the caller passed in, and returns the tapped city
 * to the caller. The city name arrives as the "city" string extra in initData. The presenter built
 * in initPresenter fetches the list and calls back initCityList, which fills the count label, a
 * single-choice list and a click handler. The chosen CityModel goes back as the "city" extra with
 * RESULT_OK, and the screen closes.
 */
package com.torroro.washing.start.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.common.NoScrollListView;
import com.torroro.washing.start.contract.ChangeCityContract;
import com.torroro.washing.start.model.CityModel;
import com.torroro.washing.start.presenter.ChangeCityPresenter;

import java.util.List;

public class ChangeCityActivity extends BaseActivity implements ChangeCityContract.View
{
    @Bind(R.id.tv_change_city_name)
    TextView tv_name;
    @Bind(R.id.tv_change_city_num)
    TextView tv_num;
    @Bind(R.id.nlv_change_city)
    NoScrollListView noScrollListView;

    private String current_city;

    private ChangeCityPresenter mPresenter;

    private Context context;

    @Override
    public void initData()
    {
        current_city = getIntent().getStringExtra("city");
    }

    @Override
    protected int getLayoutId()
    {
        // context is only assigned here, and initPresenter passes it to the presenter, so this
        // must have run first.
        context = this;
        return R.layout.activity_change_city;
    }

    @Override
    protected void initPresenter()
    {
        mPresenter = new ChangeCityPresenter(context, this);
        mPresenter.getCityList();
    }

    @Override
    protected void initView()
    {
        setTile("切换城市");
        showBack();

        noScrollListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        tv_name.setText(current_city);
    }

    @Override
    protected void initListener()
    {

    }

    @Override
    public void initCityList(final List<CityModel> list)
    {
        tv_num.setText("现已开通服务" + list.size() + "座城市");
        String[] list_name = new String[list.size()];
        // Index of the row to check. It stays 0 when no name matches current_city, so the first
        // city is then preselected. With names [A, B, C] and current city B, the loop ends with 1;
        // with duplicate names the last match wins.
        int current = 0;
        for (int i = 0; i < list.size(); i++)
        {
            list_name[i] = list.get(i).getText();
            if (list.get(i).getText().equals(current_city))
                current = i;
        }
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.item_checked_list, list_name);
        noScrollListView.setAdapter(adapter);
        noScrollListView.setItemChecked(current, true);

        noScrollListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
            {
                Intent intent = new Intent();
                // position indexes both list_name and list, since the loop filled them in the same
                // order.
                intent.putExtra("city", list.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
