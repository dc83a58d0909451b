package com.torroro.washing.user.model;

/**
 * 系统设置
 */
public class SettingModel {
}
