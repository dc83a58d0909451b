package com.torroro.washing.user.model;

/**
 * 我的券
 * @Param status    券当前状态：     string
 * 1=有效的券   2=已经使用的券   3=已过期的券
 */
public class MyTicketModel {
}
