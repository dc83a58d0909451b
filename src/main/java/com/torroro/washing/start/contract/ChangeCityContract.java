/*
 * Pairs a view that receives the city list with a presenter that fetches it; ChangeCityPresenter
 * calls initCityList once the request succeeds.
 */
package com.torroro.washing.start.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;
import com.torroro.washing.start.model.CityModel;

import java.util.List;

public interface ChangeCityContract {
    interface View extends BaseView{

        void initCityList(List<CityModel> list);
    }

    public abstract class Presenter extends BasePresenter<View> {
        public abstract void getCityList();
    }
}
