/*
 * Holds the endpoint addresses the client calls, as public static strings grouped by feature. The
 * groups cover statistics, energy and heat analysis, online business-hall accounts and user
 * binding, wiring diagrams, device logout, home icons and alarms. The fields are not final, so any
 * code can reassign one at runtime, and every later reader sees the new value.
 */
package com.dallelin.serlinkclient.me.business;

public class Urls {

    public static String STATIONS_SURVEY_STATISTIC_SYSTEM = "https://portal.example/serlink-portal-prod/business/statistics/stationsSurvey/statistic/system";

    /**
     * FANNEN_REQUEST_MONTH and HEAT_REQUEST_MONTH end in the same path but sit under different
     * service prefixes, and so do the two ENERGY constants. The constant chosen therefore picks
     * the backend.
     */
    public static String FANNEN_REQUEST_MONTH = "https://energy.example/serlink-service-prod/app/company/energy/queryMonthAnalyse";

    public static String FANNEN_REQUEST_ENERGY = "https://energy.example/serlink-service-prod/app/company/energy/queryEnergyCompanyOverView";

    public static String HEAT_REQUEST_MONTH = "https://portal.example/serlink-portal-prod/heat/company/energy/queryMonthAnalyse";

    public static String HEAT_REQUEST_ENERGY = "https://portal.example/serlink-portal-prod/heat/company/energy/queryEnergyCompanyOverView";
    public static String BUSINESS_STATISTIC_SYSTEM  = "https://energy.example/prod-visiting/statistic/system";

    public static String BUSINESS_USER_LIST = "https://portal.example/serlink-portal-prod/business/online/getUserList";

    /**
     * The camera index code is fixed in the query string, so this address always requests the same
     * camera's preview.
     */
    public static String BUSINESS_CONSUMR_VIDEO = "https://energy.example/test-serlink-portal/business/consumer/hkws/area/previewURLApi?cameraIndexCode=bbfe3f7d7b67492e9b043169429df885";

    /**
     * BUSINESS_BIND_USER and BUSINESS_ONLINE_ONBIND_USER form a pair under the same online path:
     * one binds a user and the other unbinds one.
     */
    public static String BUSINESS_BIND_USER = "https://portal.example/serlink-portal-prod/business/online/bindUser";
    public static String BUSINESS_ONLINE_ONBIND_USER = "https://portal.example/serlink-portal-prod/business/online/unBindUser";

    /**
     * The electricity-account list and add endpoints share one prefix and differ only in their
     * last segment.
     */
    public static String BUSINESS_ONLINE_ELEACCOUNT_LIST  = "https://portal.example/serlink-portal-prod/business/online/eleAccount/list";
    public static String BUSINESS_ONLINE_ELEACCOUNT_ADD  = "https://portal.example/serlink-portal-prod/business/online/eleAccount/add";
    public static String BUSINESS_WIRING_DIAGRAM = "https://portal.example/serlink-portal-prod//business/consumer/stationData/queryGdbWorld";
    public static String BUSINESS_WIRING_FANNEN = "https://energy.example/serlink-service-prod//station/management/echoDepotManagement";
    public static String BUSINESS_LOGOUT_UNBIND_Device = "https://portal.example/serlink-portal-prod/business/logOut/unbindDevice";

    /**
     * 系统首页配置接口
     */
    public static String BUSINESS_ICON_QUERYALLICON = "https://portal.example/serlink-portal-prod//business/icon/queryAllIcon";
    /**
     * 系统告警
     */
    public static String GET_SYSTEM_ALARM = "https://portal.example/serlink-portal-prod/system/alarm";
    /**
     * 处理告警
     */
    public static String POST_SYSTEM_ALARM_STATUS = "https://portal.example/serlink-portal-prod//system/alarm/status";
    /**
     * 系统告警组
     */
    public static String GET_SYSTEM_ALARM_GROUP = "https://portal.example/serlink-portal-prod//system/alarm/group";
    /**
     * 系统告警参数
     */
    public static String GET_SYSTEM_ALARM_PARAMS = "https://portal.example/serlink-portal-prod//system/alarm/params";

    /**
     * 线上营业厅储蓄金额
     */
    public static String BUSINESS_ONLINE_GETELESUM = "https://portal.example/serlink-portal-prod/business/online/getEleSum";

    /**
     * 线上营业厅缴费信息
     */
    public static String BUSINESS_PAYMENGINFO = "https://portal.example/serlink-portal-prod/business/online/getPaymengInfo";
}
