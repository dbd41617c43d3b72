package com.pelterio.ksgj.msg;

/**
 * 刷新原石价格仓库
 */
public class RefreshStonePriceMsg {
}
