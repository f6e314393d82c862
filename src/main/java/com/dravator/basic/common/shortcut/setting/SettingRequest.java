package com.dravator.basic.common.shortcut.setting;

/**
 * 后台启动界面权限申请
 */
public interface SettingRequest {}
