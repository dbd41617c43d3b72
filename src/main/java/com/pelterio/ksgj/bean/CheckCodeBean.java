package com.pelterio.ksgj.bean;

/** Reply of the send-code call: the same msg reply as MsgBean. */
public class CheckCodeBean extends MsgBean {
}
