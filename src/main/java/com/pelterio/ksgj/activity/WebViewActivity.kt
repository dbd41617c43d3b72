package com.pelterio.ksgj.activity

/**
 * 系统公告的链接页（extra url）：与应用网页是同一个页面
 */
typealias WebViewActivity = WebViewForHuaweiActivity
