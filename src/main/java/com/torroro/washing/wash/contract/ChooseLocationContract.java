package com.torroro.washing.wash.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;
import com.torroro.washing.user.model.MyAddressModel;

import java.util.List;

/**
 * MVP contract for choosing a location; the presenter loads the saved addresses.
 */
public interface ChooseLocationContract {
    interface  View extends BaseView{
        void initPoi();
        void initLocation();
        void initRecycler();
        void putRecyclerData();
        void initMap();
        void putAddress(List<MyAddressModel> list);
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAddress();
    }
}
