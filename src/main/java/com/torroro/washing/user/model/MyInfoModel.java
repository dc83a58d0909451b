package com.torroro.washing.user.model;

/**
 * 我的-信息
 * @Param name   昵称
 * @Param avatar 头像
 */
public class MyInfoModel {

}
