/*
 * Fixed addresses of the hybrid web pages the app loads, all under the production user site; home
 * and the detail pages use the single-page app's hash routes.
 */
package com.dallelin.serlinkclient.base;

/**
 * @作用描述:Hybrid
 */
public class Constants {
    public static final String URL_HOME = "https://app.example/prod-serlink-user/#/";


    public static final String URL_PRIVACY_POLICY = "https://app.example/prod-serlink-user/privacyAgreement.html";//隐私政策
    public static final String URL_FUNCTION_INTRODUCTION = "https://app.example/prod-serlink-user/functionIntroduction.html";//功能介绍
    public static final String URL_AGREEMENT_USER = "https://app.example/prod-serlink-user/usageAgreement.html";//用户使用协议
    /**
     * Constants ending in "=" are prefixes: the caller appends an item, id or token value, e.g.
     * URL_SHARE plus an id gives the share page for that id.
     */
    public static final String URL_MESSAGE_NOTIFICATION_DETAILS = "https://app.example/prod-serlink-user/#/details?item="; // 消息中心——消息通知 详情
    public static final String URL_MESSAGE_SERVICE_DETAIL = "https://app.example/prod-serlink-user/#/serviceDetail?id="; // 消息中心 ——服务消息 详情
    public static final String URL_DEVICEINFO = "https://app.example/prod-serlink-user/#/deviceInfo"; //设备信息
    public static final String URL_HOLDALL = "https://app.example/prod-serlink-user/#/holdAll?token="; //集中持有
    public static final String URL_MAPOUTER = "https://app.example/prod-serlink-user/#/maprouter?token="; //地图
    public static final String URL_SERVICE ="https://app.example/prod-serlink-user/#/serviceCenter"; //服务中心
    public static final String URL_SHARE  ="https://app.example/prod-serlink-user/#/shareor?id=";//二维码分享
    public static final String URL_COOPERATION_DETAILS  ="https://app.example/prod-serlink-user/#/cooperationDetails?token=";//合作详情
    public static final String URL_COOPERATION_APPLY  ="https://app.example/prod-serlink-user/#/cooperationApply?token=";//向我申请详情
    public static final String URL_ALARM_MESSAGE_DETAILS = "https://app.example/prod-serlink-user/#/historicalInfo?id=";// 报警推送 消息详情
    /**
     * This one has a slash before the query, so the appended id follows "/?id=".
     */
    public static final String URL_STATIONDETAIL = "https://app.example/prod-serlink-user/#/stationDetail/?id=";// 站点详情

}
