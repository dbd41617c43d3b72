/*
 * Central table of server endpoints: BASE_URL names the server, and each other field is a path
 * joined to it. wsUrl derives the websocket address from the same base, so changing BASE_URL moves
 * both. All fields are public, static and non-final, so any code may reassign them while the app
 * runs.
 */
package com.pelterio.ksgj.base;

import java.net.URI;

/**
 * Server paths, relative to BASE_URL.
 */
public class Api {
    /**
     * The server base URL: system property "ksgj.base.url", default this machine. Assign it and call
     * RetrofitManager.getRetrofitManager().reset() to point the app at another server.
     */
    public static String BASE_URL = System.getProperty("ksgj.base.url", "http://127.0.0.1:8080/");

    /**
     * The websocket server beside BASE_URL (same host, next port), e.g. wsUrl("websocket").
     */
    public static String wsUrl(String path) {
        // URI.create throws IllegalArgumentException when BASE_URL is not a valid URI, so a bad
        // "ksgj.base.url" property fails here.
        URI uri = URI.create(BASE_URL);
        // A base with no explicit port falls back to 443 for https and 80 for anything else, so
        // the websocket port becomes 444 or 81.
        int port = uri.getPort() != -1 ? uri.getPort() : ("https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80);
        // The scheme is always "ws" and the path follows a single "/", so pass it without a
        // leading slash; with the default base, port 8080 becomes 8081 and wsUrl("websocket") ends
        // in ":8081/websocket".
        return "ws://" + uri.getHost() + ":" + (port + 1) + "/" + path;
    }

    //首页
    public static String HomeTopOa = "home/topOa";
    /**
     * Paths carry no leading slash; the default BASE_URL ends in "/", so joining the two leaves
     * exactly one separator.
     */
    public static String HomeSlideShow = "home/slideShow";
    public static String HomeReportRight = "home/reportRight";
    public static String HomeReportBottom = "home/reportBottom";
    public static String HomeDayCheck = "home/dayCheck";
    public static String HomeAttentionDevice = "home/attentionDevice";
    /**
     * ProductLine sits under home/, not with the product/ paths further down.
     */
    public static String ProductLine = "home/productLine";
    public static String StonePrice = "home/stonePrice";
    /**
     * StonePrice and StonePriceUrl are two different endpoints: the field with the Url suffix
     * holds the list path.
     */
    public static String StonePriceUrl = "home/stonePriceList";
    public static String HomeReportNewUrl = "home/reportNew";
    /**
     * Both "New" paths sit beside the older report paths above; each field maps to its own path on
     * the server.
     */
    public static String HomeSTSJNewUrl = "home/stsjNew";
    //工作台
    public static String OfficeQueryUrl = "office/query";
    /**
     * Querying, adding and cancelling a head go to three separate office/ paths.
     */
    public static String OfficeHeadQueryUrl = "office/headQuery";
    public static String AddHeadUrl = "office/addHead";
    public static String CancelHeadUrl = "office/cancelHead";
    //通讯录
    public static String ContactUrl = "contact/list";
    public static String OrganizationUrl = "contact/organization";
    public static String OwnOrganizationUrl = "contact/ownOrganization";
    public static String OtherOrganizationUrl = "contact/otherOrganization";
    public static String UserInfoUrl = "contact/userInfo";
    //设备日检
    public static String InspectBoardUrl = "inspect/board";
    public static String InspectBoardPeopleUrl = "inspect/boardPeople";
    public static String InspectBoardTotalUrl = "inspect/boardTotal";
    /**
     * InspectBoardTotalUrl and InspectBoardTotalNewUrl are separate paths, so switching a screen
     * between them means changing which field it reads.
     */
    public static String InspectBoardTotalNewUrl = "inspect/boardTotalNew";
    public static String InspectAreaUrl = "inspect/area";
    public static String InspectMissionPeopleUrl = "inspect/missionPeople";
    public static String InspectMissionUrl = "inspect/mission";
    public static String InspectDeviceUrl = "inspect/device";
    public static String AddInspectDeviceUrl = "inspect/addDevice";
    public static String UpdateInspectDeviceUrl = "inspect/updateDevice";
    //设备实况
    public static String DeviceGroupUrl = "deviceapp/group";
    /**
     * Device paths use the deviceapp/ prefix, not a device/ one.
     */
    public static String DeviceUpdateFocusUrl = "deviceapp/updateFocus";
    public static String DeviceStateHeadDataUrl = "deviceapp/headData";
    public static String DeviceStateOpenLineDataUrl = "deviceapp/openLineData";
    public static String DeviceStateDianJiDataUrl = "deviceapp/dianJiData";
    //耗电
    public static String EnergyFenBuUrl = "energy/fenBu";
    /**
     * Hourly and daily meter data come from two separate paths.
     */
    public static String EnergyMeterByHourUrl = "energy/meterByHour";
    public static String EnergyMeterByDayUrl = "energy/meterByDay";
    public static String EnergyDevRankUrl = "energy/devRank";
    //进料报表
    public static String GetFeedStoneShiftUrl = "feed/shift";
    public static String GetFeedStoneJiaoJieUrl = "feed/jiaoJie";
    public static String FeedStoneReportInStoneNumUrl = "feed/inStoneNum";
    public static String FeedStoneReportInStoneAndMoneyNumUrl = "feed/inStoneAndMoneyNum";
    public static String FeedStoneReportFormMenuUrl = "feed/menu";
    public static String FeedReportFormTableUrl = "feed/table";
    /**
     * The same recordByTime and recordBySearch pair recurs under saleData/ below; only the prefix
     * decides which report is queried.
     */
    public static String FeedStoneRecordByTimeUrl = "feed/recordByTime";
    public static String FeedStoneRecordBySearchUrl = "feed/recordBySearch";
    //销售报表
    public static String SaleReportPayRatioUrl = "saleData/payRatio";
    public static String SaleReportNumRatioUrl = "saleData/numRatio";
    public static String SaleReportMoneyRatioUrl = "saleData/moneyRatio";
    public static String SaleReportInDayUrl = "saleData/inDay";
    public static String SaleReportInHourUrl = "saleData/inHour";
    public static String SaleReportSaleRankUrl = "saleData/saleRank";
    public static String SaleReportMenuUrl = "saleData/menu";
    public static String SaleReportAllUrl = "saleData/all";
    public static String SaleRecordByTimeUrl = "saleData/recordByTime";
    public static String SaleRecordBySearchUrl = "saleData/recordBySearch";
    //石料价格
    public static String RealStoneHisPriceUrl = "stone/hisPrice";
    public static String RealStoneNumAndPriceUrl = "stone/numAndPrice";
    /**
     * GetStonePriceUrl ("stone/getPrice") is a different endpoint from the home/ StonePrice path.
     */
    public static String GetStonePriceUrl = "stone/getPrice";
    public static String AddStonePriceUrl = "stone/addPrice";
    public static String DeleteStonePriceUrl = "stone/deletePrice";
    //生产
    public static String ProductBanciNewUrl = "product/banciNew";
    public static String ProductDataNewUrl = "product/dataNew";
    public static String ProductLineDataNewUrl = "product/lineDataNew";
    public static String ShangtongShajiangProductUrl = "product/shangtongShajiang";
    //台账
    public static String GuliaoAccountDetailUrl = "account/guliaoDetail";
    /**
     * Guliao detail comes in three paths: the plain one and the NewJJB and NewKGJ variants.
     */
    public static String GuliaoAccountDetailNewJJBUrl = "account/guliaoDetailNewJJB";
    public static String GuliaoAccountDetailNewKGJUrl = "account/guliaoDetailNewKGJ";
    public static String GuliaoAccountZhiShaUrl = "account/guliaoZhiSha";
    public static String GuliaoAccountZhuJiUrl = "account/guliaoZhuJi";
    public static String ModifyReasonUrl = "account/modifyReason";
    public static String YuanshiMingxiUrl = "account/yuanshiMingxi";
    public static String ShashiSaleUrl = "account/shashiSale";
    public static String ShangtongYuanliaoUrl = "account/shangtongYuanliao";
    public static String ShangtongSaleUrl = "account/shangtongSale";
    //日报
    public static String QueryDailyTimeUrl = "daily/queryTime";
    public static String WriteotherDailyUrl = "daily/writeOther";
    /**
     * The field name WriteMonthEndiDailyUrl and its path "daily/writeMonthEnd" do not match letter
     * for letter; search by path when tracing calls.
     */
    public static String WriteMonthEndiDailyUrl = "daily/writeMonthEnd";
    public static String WriteYuanshiDailyUrl = "daily/writeYuanshi";
    /**
     * The Zhu and Zhi paths differ by one letter; check which one a screen sends to.
     */
    public static String WriteGuliaoZhuDailyUrl = "daily/writeGuliaoZhu";
    public static String WriteGuliaoZhiDailyUrl = "daily/writeGuliaoZhi";
    public static String WriteGoujinDailyUrl = "daily/writeGoujin";
    public static String WriteXiaohaoDailyUrl = "daily/writeXiaohao";
    public static String WriteXiaoliangDailyUrl = "daily/writeXiaoliang";
    public static String WriteChanliangDailyUrl = "daily/writeChanliang";
    public static String FindMortarUrl = "daily/findMortar";
    public static String FindConcreteUrl = "daily/findConcrete";
    public static String QuerySupplierUrl = "daily/querySupplier";
    public static String QueryManageSupplierUrl = "daily/queryManageSupplier";
    public static String AddSupplierUrl = "daily/addSupplier";
    public static String ModifySupplierUrl = "daily/modifySupplier";
    public static String MonthDailyStoneUrl = "daily/monthStone";
    public static String MonthDailyShashiUrl = "daily/monthShashi";
    public static String MonthDailyShangtongUrl = "daily/monthShangtong";
    public static String MonthDailyShajiangUrl = "daily/monthShajiang";
    public static String MonthDailyqitaUrl = "daily/monthQita";
    //日报记录
    public static String YuanshiRecordUrl = "daily/yuanshiRecord";
    /**
     * Record and Zuofei paths share the daily/ prefix with the write paths and form seven pairs:
     * yuanshi, guliao, shangtong, shajiang, qita, chengben and yuemo.
     */
    public static String GuliaoRecordUrl = "daily/guliaoRecord";
    public static String ShangtongRecordUrl = "daily/shangtongRecord";
    public static String ShajiangRecordUrl = "daily/shajiangRecord";
    public static String QitaRecordUrl = "daily/qitaRecord";
    public static String ChengbenRecordUrl = "daily/chengbenRecord";
    public static String YuemoRecordUrl = "daily/yuemoRecord";
    /**
     * Each Zuofei path below pairs with the Record path of the same prefix above.
     */
    public static String YuanshiZuofeiUrl = "daily/yuanshiZuofei";
    public static String GuliaoZuofeiUrl = "daily/guliaoZuofei";
    public static String ShangtongZuofeiUrl = "daily/shangtongZuofei";
    public static String ShajiangZuofeiUrl = "daily/shajiangZuofei";
    public static String QitaZuofeiUrl = "daily/qitaZuofei";
    public static String ChengbenZuofeiUrl = "daily/chengbenZuofei";
    public static String YuemoZuofeiUrl = "daily/yuemoZuofei";
}
