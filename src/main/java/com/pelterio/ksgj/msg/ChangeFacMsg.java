package com.pelterio.ksgj.msg;

/**
 * 更改工厂
 */
public class ChangeFacMsg {
}
