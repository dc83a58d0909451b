package com.torroro.washing.user.contract;

import com.torroro.washing.base.BasePresenter;
import com.torroro.washing.base.BaseView;

/**
 * 添加收货地址
 */
public interface AddAddressContract {

    /**
     * AddAddressPresenter calls addSuccess from the success callback of the add-address request.
     */
    interface View extends BaseView{
        void addSuccess();

        /**
         * 设置初始值
         */
        void initLocationDefault();
    }

    /**
     * Implementations send every argument as a string form field under the server's snake_case
     * key.
     */
    abstract class Presenter extends BasePresenter<AddAddressContract.View> {

        /**
         * 新增用户收货地址
         *
         * @param contactName  联系人姓名
         * @param contactPhone 联系人电话
         * @param province     省
         * @param city         市
         * @param district     区/县
         * @param coordinate   坐标
         * @param poi          POI 信息，多数区域为建筑物门牌号。
         * @param title        收货地址简称，如 家、办公室、宿舍
         * @param address      待输入详细地址。
         */
        public abstract void addAddress(String contactName, String contactPhone, String province, String city, String district, String coordinate, String poi, String title, String address);

    }


}
