package com.pelterio.ksgj.bean;

/** Reply of the register call: the same msg reply as MsgBean. */
public class RegistBean extends MsgBean {
}
