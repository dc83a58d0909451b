package com.torroro.washing.user.model;

/**
 * 添加新车
 * @Param car_number 车牌号，汉字+字母+数字组成 string
 * @Param car_size   车型，从getCarSize接口返回数据  -  string
 * @Param car_color  车身颜色，从getCarColor接口返回数据  -   string
 */
public class AddNewCarModel {
}
