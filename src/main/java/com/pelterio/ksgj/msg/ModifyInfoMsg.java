package com.pelterio.ksgj.msg;

/**
 * 更改用户信息
 */
public class ModifyInfoMsg {
}
