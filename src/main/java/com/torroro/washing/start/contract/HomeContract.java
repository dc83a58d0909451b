/*
 * Defines the home screen's view callbacks and presenter requests, where each request answers
 * through matching view calls. getNews feeds initNews or noMoreNews, getOrderList feeds
 * putOrderList or noOrder, getAD feeds initAD and then initRecyclerView, and getWeather feeds
 * initWeather. initPermission ends in initLocation once the permission check finishes.
 */
package com.torroro.washing.start.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;
import com.torroro.washing.start.model.HomeModel;
import com.torroro.washing.start.model.HomeOrderModel;
import com.torroro.washing.start.model.NewsModel;
import com.torroro.washing.start.model.WeatherModel;

import java.util.List;

public interface HomeContract {
    interface View extends BaseView{
        void initNews(List<NewsModel> list);
        void putOrderList(List<HomeOrderModel> list);
        void initAD(HomeModel model);
        void initRecyclerView(List<HomeModel.ActivityBean> list);
        void noMoreNews();
        void noOrder();
        void initWeather(WeatherModel model);
        void initLocation();
    }

    public abstract class Presenter extends BasePresenter<View> {
        public abstract void getOrderList();
        public abstract void getNews(int page);
        public abstract void getAD();
        public abstract void getWeather(String city);
        public abstract void initPermission();
    }
}
