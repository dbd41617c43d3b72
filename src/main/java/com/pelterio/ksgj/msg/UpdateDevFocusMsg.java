package com.pelterio.ksgj.msg;

/**
 * 刷新 设备关注列表
 */
public class UpdateDevFocusMsg {
}
