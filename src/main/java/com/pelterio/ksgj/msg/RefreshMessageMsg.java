package com.pelterio.ksgj.msg;

/**
 * 刷新消息
 */
public class RefreshMessageMsg {
}
