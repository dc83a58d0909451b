/*
 * Builds the home screen: a city and weather header, an ad banner, a horizontal activity strip,
 * the user's orders and a paged news list. getLayoutId records the context and the static
 * instance. initPresenter then starts the update check, the permission request, the ad load, the
 * order load when logged in, and the first news page. The presenter answers through the contract
 * callbacks in this class. The located city feeds both the weather query and the city chooser,
 * whose result returns through onActivityResult. News paging shares newsPage between the load-more
 * listener and initNews.
 */
package com.torroro.washing.start.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.common.GlideImageLoader;
import com.torroro.washing.common.NoScrollListView;
import com.torroro.washing.oss.OssUtils;
import com.torroro.washing.start.adapter.HomeNewsAdapter;
import com.torroro.washing.start.adapter.HomeOrderAdapter;
import com.torroro.washing.start.adapter.IVRVAdapter;
import com.torroro.washing.start.contract.HomeContract;
import com.torroro.washing.start.contract.UpdateContract;
import com.torroro.washing.start.model.CityModel;
import com.torroro.washing.start.model.HomeModel;
import com.torroro.washing.start.model.HomeOrderModel;
import com.torroro.washing.start.model.NewsModel;
import com.torroro.washing.start.model.WeatherModel;
import com.torroro.washing.start.presenter.HomePresenter;
import com.torroro.washing.start.presenter.UpdataPresenter;
import com.torroro.washing.utils.AppUtils;
import com.torroro.washing.utils.CommonUtils;
import com.torroro.washing.utils.DialogUtils;
import com.torroro.washing.utils.ImageUtils;
import com.torroro.washing.utils.LocationBuilder;
import com.torroro.washing.utils.LogUtils;
import com.torroro.washing.wash.view.WashHomeActivity;
import com.torroro.washing.web.WebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements HomeContract.View, UpdateContract.View
{
    @Bind(R.id.tv_tab_left_arrow)
    TextView tv_city;
    @Bind(R.id.iv_home_weather)
    ImageView iv_weather;
    @Bind(R.id.tv_home_weather_text)
    TextView tv_weather;
    @Bind(R.id.rl_home_wash)
    RelativeLayout rl_wash_start;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.rv_home_activity)
    RecyclerView recyclerView;
    @Bind(R.id.lv_home_order)
    NoScrollListView lv_order;
    @Bind(R.id.srl_home_news)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.nlv_home_news)
    NoScrollListView lv_news;

    /**
     * City name shown in the header; it is set by the location callback or by the chooser result,
     * and sent with each weather request.
     */
    private String current_city;

    private HomePresenter mPresenter;
    private HomeOrderAdapter adapter;
    private List<HomeOrderModel> list = new ArrayList<>();
    private List<NewsModel> newsList = new ArrayList<>();
    private HomeNewsAdapter newsAdapter;
    /**
     * Next news page to request. It starts at 1 and only grows through load-more, and initNews
     * uses it to choose between replacing and appending.
     */
    private int newsPage = 1;

    private UpdataPresenter updataPresenter;

    private Context context;

    /**
     * Request code for the city chooser; onActivityResult only handles results that carry it.
     */
    public static int CHOOSE_CITY_REQUEST = 2000;

    /**
     * Set when the layout is requested, so it holds the most recently created HomeActivity, and
     * cleared when that one is destroyed.
     */
    public static HomeActivity instance;

    @Override
    public void initData()
    {
    }

    @Override
    protected int getLayoutId()
    {
        context = this;
        instance = this;
        return R.layout.activity_home;
    }

    @Override
    protected void initPresenter()
    {
        mPresenter = new HomePresenter(context, this);

        updataPresenter = new UpdataPresenter(context, this);
        // Passes the installed version name; updateInfo is the callback that shows the update
        // dialog.
        updataPresenter.update(AppUtils.getVersionName(context));

        mPresenter.initPermission();
        mPresenter.getAD();
        // Only a signed-in user triggers the storage credential request and the order load; guests
        // still get ads and the first news page.
        if (CommonUtils.isLogin(context))
        {
            OssUtils.getSTSRequest(context);
            mPresenter.getOrderList();
        }
        mPresenter.getNews(newsPage);
    }

    @Override
    protected void initView()
    {
        findViewById(R.id.iv_tab_center).setVisibility(View.VISIBLE);
        setRightImage(context);

        // The cast requires the news list's parent to be a LinearLayout. 10 dp is converted to
        // pixels and applied as the margin on all four sides.
        LinearLayout.LayoutParams layoutParams_list_news = (LinearLayout.LayoutParams) lv_news.getLayoutParams();
        int margin = ImageUtils.dip2px(context, 10);
        layoutParams_list_news.setMargins(margin, margin, margin, margin);
        lv_news.setLayoutParams(layoutParams_list_news);
    }

    @Override
    protected void initListener()
    {
        rl_wash_start.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                CommonUtils.loginStateIntent(context, WashHomeActivity.class);
            }
        });

        // Pull-to-refresh is off and only pull-up loading is on, so the news list grows page by
        // page.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);//启用上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                // The page is advanced before it is requested, so the first pull-up after the
                // initial load asks for page 2 and the next asks for page 3.
                newsPage++;
                mPresenter.getNews(newsPage);
            }
        });
    }

    @Override
    public void initLocation()
    {
        LocationBuilder locationBuilder = new LocationBuilder();
        locationBuilder.setLocation(context);
        locationBuilder.setLocationListener(new LocationBuilder.LocationListener()
        {
            @Override
            public void BDLocationCallBack(BDLocation location)
            {
                // Each location fix replaces current_city, shows the label, rebinds its click to
                // the chooser with the current name, and asks for that city's weather.
                current_city = location.getCity();
                LogUtils.e("定位成功：" + current_city);
                tv_city.setVisibility(View.VISIBLE);
                tv_city.setText(current_city);
                tv_city.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Intent intent = new Intent(context, ChangeCityActivity.class);
                        intent.putExtra("city", current_city);
                        startActivityForResult(intent, CHOOSE_CITY_REQUEST);
                    }
                });
                mPresenter.getWeather(current_city);
            }
        });
    }

    @Override
    public void initWeather(WeatherModel model)
    {
        // A switch on a String compares with equals, so only the four exact rating texts pick
        // icons 1 to 4. Any other value keeps the previous icon, while the text below is still
        // updated.
        switch (model.getBrf())
        {
            case "适宜":
                iv_weather.setImageResource(R.mipmap.icon_weather_1);
                break;
            case "较适宜":
                iv_weather.setImageResource(R.mipmap.icon_weather_2);
                break;
            case "较不宜":
                iv_weather.setImageResource(R.mipmap.icon_weather_3);
                break;
            case "不宜":
                iv_weather.setImageResource(R.mipmap.icon_weather_4);
                break;
            default:
                break;
        }
        tv_weather.setText(model.getTxt());
    }

    @Override
    public void initAD(final HomeModel model)
    {
        banner.setImageLoader(new GlideImageLoader());

        List<String> images = new ArrayList<>();
        // Image addresses are collected in banner order, so a banner position maps back to the
        // same entry in model.getBanner().
        for (int i = 0; i < model.getBanner().size(); i++)
        {
            images.add(model.getBanner().get(i).getImage());
        }
        banner.setImages(images);
        //设置banner样式
        banner.setBannerAnimation(Transformer.Default);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置轮播时间
        banner.setDelayTime(3000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        banner.setOnBannerClickListener(new OnBannerClickListener()
        {
            @Override
            public void OnBannerClick(int position)
            {
                Intent intent = new Intent(context, WebActivity.class);
                // The click position is treated as one-based: position 1 opens entry 0, whose link
                // and title go to the web screen.
                intent.putExtra("url", model.getBanner().get(position - 1).getLink());
                intent.putExtra("title", model.getBanner().get(position - 1).getTitle());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initRecyclerView(List<HomeModel.ActivityBean> list)
    {
        IVRVAdapter rvAdapter = new IVRVAdapter(list, context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(rvAdapter);
    }

    @Override
    public void putOrderList(List<HomeOrderModel> list)
    {
        lv_order.setVisibility(View.VISIBLE);
        this.list.clear();
        this.list.addAll(list);
        // A new adapter is built on every call over the same field list, so the shown rows match
        // the latest response.
        adapter = new HomeOrderAdapter(context, this.list);
        lv_order.setAdapter(adapter);
    }

    @Override
    public void noOrder()
    {
        lv_order.setVisibility(View.GONE);
    }

    @Override
    public void initNews(List<NewsModel> list)
    {
        // Page 1 replaces the list and creates the adapter. Later pages append to the same list
        // and only notify, which needs the adapter from an earlier page-1 call.
        if (newsPage == 1)
        {
            this.newsList.clear();
            this.newsList.addAll(list);
            newsAdapter = new HomeNewsAdapter(this.newsList, context);
            lv_news.setAdapter(newsAdapter);
        }
        else
        {
            newsList.addAll(list);
            newsAdapter.notifyDataSetChanged();
        }
        // Both finish calls run because this method serves the first load as well as each
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void noMoreNews()
    {
        // Ends the current load-more in the no-more-data state.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_CITY_REQUEST && resultCode == RESULT_OK)
        {
            // The chooser stores a CityModel under "city", read back here as a Serializable and
            // cast. Its text becomes the new city and triggers a fresh weather request.
            Bundle bundle = data.getExtras();
            if (bundle != null)
            {
                current_city = ((CityModel) bundle.getSerializable("city")).getText();
                tv_city.setText(current_city);
                mPresenter.getWeather(current_city);
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // mPresenter is null until initPresenter has run. After that, every resume reloads the
        // orders for a signed-in user.
        if (mPresenter != null)
        {
            if(CommonUtils.isLogin(context))
                mPresenter.getOrderList();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Clears the static reference only if it still points to this activity, so destroying an
        // older instance does not wipe a newer one.
        if (instance == this)
            instance = null;
    }

    @Override
    public void updateInfo(String message, String url)
    {
        DialogUtils.update(this, context, message, url);
    }

}
