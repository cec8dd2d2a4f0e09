/*
 * Endpoint paths for alarms and messages: the alarm list and its filter parameters, unread count,
 * per-message read-flag update and clearing unread, plus banners, companies and notices.
 */
package com.dallelin.serlinkclient.net.api;

/**
 * Alarm and banner paths sit under system/, while the company and notice list paths use business/.
 */
public interface IMessageApi {
    /**
     * 获取信息列表
     */
    public static final String URL_GET_SYSTEM_ALARM = "system/alarm";

    /**
     * banner接口
     */
    public static final String URL_BANNER_PAGE_LIST = "system/banner/selectBannersNowByType";

    /**
     * 获取所有公司集团
     */

    public static final String URL_IDATA_INFO_GET_COMPANYS = "business/idataInfo/getCompanysAndUserInfo";

    /**
     * 获取公告的公司和所属公司子公司
     */
    public static final String URL_NOTICEMANAGER_USER_NOTICE = "business/article/listAll";

    /**
     * 消息来源，判断是否有未读数据
     */
    public static final String URL_MESSAGE_USERS_READNUM = "system/alarm/unReadCount";

    /**
     * 消息筛选参数
     */
    public static final String URL_MESSAGE_ALARM_FITER_PARMS = "system/alarm/filter-params";

    /**
     * 更新点击消息时的readFlag值
     */
    public static final String URL_UPDATE_READFLAG ="system/alarm/update-readFlag";

    /**
     * 清除未读消息对应的条数,同时更改所有消息的readFlag值
     */
    public static final String URL_CLEAN_READ_MESSAGE = "system/alarm/cleanUnRead";
}
