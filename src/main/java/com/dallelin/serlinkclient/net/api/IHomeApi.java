/*
 * Relative endpoint paths for company, station, statistics, energy, wiring-diagram, video and
 * token-refresh requests. They are held as interface constants so callers can read them without an
 * instance. Each path is a plain string with no host, so it must be combined with a base address
 * before use.
 */
package com.dallelin.serlinkclient.net.api;

/**
 * Every path here begins with business/ and has no leading slash. Interface fields are implicitly
 * public static final, so those modifiers only repeat what the language already gives.
 */
public interface IHomeApi {

    //获取公司列表
    public static final String URL_COMPANYS = "business/company";

    //获取公司详情
    public static final String URL_GET_COMPANY_DETAIL = "business/company/detail";

    //获取公司类型
    public static final String URL_GET_COMPANY_COMPARE = "business/dict/queryDictSpecialCompany";

    //获取企业简要列表
    public static final String URL_STATION_SIMPLE = "business/station/simple";

    //运行统计
    public static final String URL_MONITOR_STATION_TYPE = "business/statistics/station";

    //刷新token
    public static final String URL_REFRESH_TOKEN = "business/refresh";

    //统计-用能
    public static final String URL_GET_USER_ENERGY = "business/statistics/useEnergy";

    //设备健康状态
    public static final String URL_GET_STATISTICS_DEVICE_ = "business/statistics/device";

    //统计-用能总量
    public static final String URL_GET_STATISTICS_USEENERGYTOTAL_ = "business/statistics/useEnergyTotal";

    //监测运行情况
    public static final String URL_GET_OPERATION = "business/statistics/operation";

    //分公司用能总量数据
    public static final String URL_GET_STATISTICS_COMPANY_SURVEY = "business/statistics/companySurvey";

    //企业用能总量数据
    public static final String URL_GET_STATISTICS_STATIONS_SURVEY = "business/statistics/stationsSurvey";

    //查询所有电站(企业)
    public static final String URL_GET_STATION = "business/station";

    //置顶企业接口
    public static final String URL_GET_STATION_TOP = "business/station/setTopStation";

    //能效总览
    public static final String URL_GET_ENERGY_HEAT = "business/supply/heat/getOperationOverviewDataOfHfId";

    //获取接线图
    public static final String URL_GET_WIRING_DIAGRAM = "business/consumer/stationData/queryGdbWorld";

    //获取视频流
    public static final String URL_GET_VIDEO_URL_LIST = "business/consumer/cameras/queryVideoURLList";

}
