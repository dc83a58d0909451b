/*
 * Declares a single callback that delivers a chosen address model to its listener.
 */
package com.torroro.washing.wash.contract;

import com.torroro.washing.user.model.MyAddressModel;

public interface ChooseLocationCallBack {
    void callBack(MyAddressModel model);
}
