package com.torroro.washing.user.model;

/**
 * 添加收货地址
 * @Param contact_name        联系人姓名  -  string
 * @Param contact_phone       联系人电话  -  string
 * @Param province            省          -  string
 * @Param city                市  -  string
 * @Param district            区/县  -  string
 * @Param coordinate          点坐标!    -  string
 * @Param address             待输入详细地址。  -  string
 * @Param title               收货地址简称，如 家、办公室、宿舍  -  string
 */
public class AddAddressModel {

}
