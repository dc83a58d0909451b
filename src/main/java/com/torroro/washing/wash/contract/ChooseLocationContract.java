/*
 * Pairs a view that sets up POI search, location, list, list data and map with a presenter base
 * that declares no methods.
 */
package com.torroro.washing.wash.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;

public interface ChooseLocationContract {
    interface  View extends BaseView{
        void initPoi();
        void initLocation();
        void initRecycler();
        void putRecyclerData();
        void initMap();
    }
    abstract class Presenter extends BasePresenter<View> {

    }
}
