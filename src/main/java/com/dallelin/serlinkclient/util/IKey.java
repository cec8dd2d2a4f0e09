/*
 * Defines shared string and int constants used as JSON field names, request parameter and header
 * names, bundle extras and preference keys across the app. Because they are interface fields, they
 * are implicitly public static final compile-time constants, so any class that uses one embeds its
 * value and must be recompiled when that value changes. Several constants share one value, so they
 * name the same key wherever they are used. InfoPrefs uses many of them as preference keys.
 * Changing such a value leaves entries saved under the old string unreachable, and
 * InfoPrefs.getData then returns its default "0".
 */
package com.dallelin.serlinkclient.util;

public interface IKey {


    String KEY_JSON_TITLE = "title";

    String KEY_JSON_URL = "url";

    String KEY_JSON_PDF_URL = "pdf_url";

    String KEY_JSON_PDF_TITLE = "pdf_title";

    String KEY_JSON_TYPE = "type";

    String KEY_JSON_TEL = "tel";

    String KEY_JSON_LOCATION_DESC = "location_desc";

    /**
     * Holds the same "id" string as KEY_JSON_IDATA_ID, so both names resolve to one JSON field
     * name.
     */
    String KEY_JSON_JUMPID = "id";


    String KEY_JSON_IDATA_ID = "id";

    String KEY_JSON_IDATA_NAME = "name";

    String KEY_JSON_IDATA_PHONE = "phone";

    String KEY_JSON_IDATA_COMPANIES = "companies";


    String KEY_JSON_COUNTRY = "country";

    String KEY_JSON_PROVINCE = "province";

    String KEY_JSON_CITY = "city";

    String KEY_JSON_DISTRICT = "district";

    String KEY_JSON_ADDRESS = "address";

    String KEY_JSON_LATITUDE = "latitude";

    String KEY_JSON_LOGITUDE = "logitude";


    String KEY_WELCOME = "welcome";

    String KEY_XA_SPLASH = "xa_splash";

    String KEY_SPLASH_HOME = "xa_home";

    /**
     * InfoPrefs.saveCompany stores this as a boolean, taken from the selected company's
     * isShowStationMore flag.
     */
    String KEY_SHOW_STATION_MORE = "showStationMore";

    String KEY_MAP_STATION = "station";

    String KEY_MAP_STATION_BUNDLE = "station_bundle";

    String KEY_MAP_STATION_TOTAL = "station_total";

    String KEY_MAP_TOTAL = "total";

    String KEY_MAP_TOTAL_BEAN = "total_bean";

    String KEY_MAP_DEFAULT = "default_data";


    String KEY_ORDER_BY = "orderBy";

    String KEY_STATIONID = "stationId";

    String KEY_COMPANYID = "companyId";


    String KEY_SP_NET_IP = "net_ip";

    /**
     * Shares "version" with KEY_VERSION, so in any one preferences file both names address the
     * same entry.
     */
    String KEY_SP_VERSION = "version";

    /**
     * InfoPrefs.saveCompany stores the selected company's id under this key;
     * KEY_MAP_MESSAGE_COMPANY holds the same "company" value.
     */
    String KEY_SP_COMPANY = "company";

    String KEY_SP_IDATA_COMPANY_lIST = "idataCompanyList";

    String KEY_SP_FANNEN_TOKEN = "fanNen_token";

    String KEY_SP_DEVICE_TOKEN = "divice_token";

    String KEY_SP_USER_TOKEN = "user_token";

    String KEY_SP_USER_CID = "user_cid";

    String KEY_SP_IDATAID = "iDataId";

    String KEY_SP_USER_PHONE = "user_phone";

    String KEY_SP_IDATA_PHONE = "idataPhone";

    String KEY_SP_USER_LOGIN_STATUS = "login_status";

    String KEY_SP_USER_REAL_NAME = "user_real_name";

    String KEY_SP_USER_CREATEBY = "create_by";

    String KEY_SP_USER_ID = "user_id";

    /**
     * Holds the same string as KEY_BUNDLE_COMPANY.
     */
    String KEY_SP_USER_COMPANY = "user_company";

    String KEY_SP_USER_HEADER_URL = "user_header_url";

    /**
     * Equal to KEY_COMPANY_NAME and KEY_SCOMPANYNAME, so reading this key returns the name that
     * InfoPrefs.saveCompany writes under KEY_COMPANY_NAME.
     */
    String KEY_SP_COMPANY_NAME = "companyName";

    String KEY_SP_COOPEARTION = "coopeartion";

    String KEY_SP_UP_APK_CONTETN = "up_apk_content";

    String KEY_SP_UP_APK_URL = "up_apk_url";

    String KEY_SP_ODL_USER_LOGIN = "odl_user_login";


    String KEY_SP_USER_COOPERATEUSER = "cooperateUser";

    //合作人  员工数量
    String KEY_SP_USER_COOPERATEUSER_NUMBER = "cooperateUser";

    //合作人  申请到岗
    String KEY_SP_USER_COOPERATEAPPLYPOST = "cooperateApplyPost";



    /**
     * 公司名称
     */
    String KEY_SCOMPANYNAME = "companyName";

    /**
     * 操作系统
     */
    String KEY_OSTYPE = "osType";
    /**
     * 登录账号类型
     */
    String KEY_USERTYPE = "userType";
    String VALUE_OSTYPE = "2";
    String VALUE_USERTYPE = "1";

    /**
     * 请求头部：token
     */
    String KEY_REQUEST_HEADER_TOKEN = "Authorization";

    String KEY_APIVERSION = "apiVersion";

    String KEY_REQUEST_FILE = "file";

    /**
     * 分网的token 有效期
     */
    String KEY_FANNEN_TIME = "fnTokenExpire";

    /**
     * 集中监控的token 有效期
     */
    String KEY_SERLINK_TIME = "tokenExpire";

    /**
     * 请求头部：标识分网平台token
     */
    String KEY_X_FANNENGTOKEN = "x-fanneng-token";

    /**
     * 请求头部：标识集中监控token
     */
    String KEY_X_SERLINKTOKEN = "x-serlink-token";


    /**
     * Holds the same header name as KEY_X_SERLINKTOKEN, so either constant produces the identical
     * header.
     */
    String KEY_REQUEST_HEADER_SERLINK_TOKEN = "x-serlink-token";

    String KEY_REQUEST_HEADER_X_IDATA_TOKEN = "x-idata-token";


    /**
     * 问题反馈 类型
     */
    String PROBLEM_TITLE = "problem_title";

    String PROBLEM_CONTEXT = "problem_context";

    //公司名称
    String KEY_COMPANY_NAME = "companyName";

    //公司code
    String KEY_COMPANY_CODE = "companyCode";

    /**
     * Differs from KEY_SOURCE ("source"), which is the key InfoPrefs.saveCompany uses for the
     * company source.
     */
    String KEY_COMPANY_SOURCE = "companySource";

    String KEY_TOOLS_OPTIMIZATION = "optimization";

    String KEY_TOOLS_HEATING_POWER = "heating_power";

    /**
     * 光富通
     */
    String KEY_TOOLS_GUANGFUTONG = "guangfutong";

    /**
     * 跳转 搜索站 key
     */
    String KEY_STATION_SELECT_TYPE = "selectSubType";

    /**
     * 登陆昵称
     */
    String KEY_BUNDLE_USER_NIC = "user_nic";

    /**
     * 登陆公司
     */
    String KEY_BUNDLE_COMPANY = "user_company";

    /**
     * 登陆电话
     */
    String KEY_BUNDLE_PHONE = "popoup_phone_layout";

    /**
     * 登陆密码
     */
    String KEY_BUNDLE_PASSWORD = "password";

    String KEY_BUNDLE_TOKEN = "token";

    /**
     * 是否需要展示
     */
    String KEY_BUNDLE_SHOW = "show";

    String KEY_BUNDLE_STATIONS = "user_stations";

    String KEY_BUNDLE_ONE_KEY_LOGIN_TYPE = "login_type";

    /**
     * Paired with VALUE_BUNDLE_UP_PASSWORD. The two ints, 0 and 1, must stay distinct for a
     * receiver to tell the cases apart.
     */
    int VALUE_BUNDLE_NEW_PASSWORD = 0;

    int VALUE_BUNDLE_UP_PASSWORD = 1;

    String KEY_BUNDLE_MESSAGE_LIST = "message_list";

    String KEY_BUNDLE_WEBVIEW_URL = "web_view_url";

    String KEY_BUNDLE_WEBVIEW_TITLE = "web_view_title";


    String KEY_VERSION_NAME = "versionName";

    String KEY_VERSION = "version";

    String KEY_AGREEMENT_POP_SHOW = "agreePop_show";

    /**
     * InfoPrefs.saveCompany writes this with setIntData, so read it back with
     * InfoPrefs.getIntData, whose default for a missing key is 0.
     */
    String KEY_CHILDS = "childs";

    String KEY_REQUEST_TITLE = "title";

    /**
     * Holds "type", the same string as KEY_JSON_TYPE.
     */
    String KEY_REQUEST_CODE = "type";

    String KEY_REQUEST_SUBTYPE = "subType";

    String KEY_REQUEST_SYSFLAG = "sysFlag";

    String KEY_REQUEST_STATIONNAME = "stationName";

    String KEY_REQUEST_USERID = "userId";

    /**
     * Equal to KEY_PAGE_NUM, just as KEY_REQUEST_PAGESIZE equals KEY_PAGE_SIZE.
     */
    String KEY_REQUEST_PAGENUM = "pageNum";

    String KEY_REQUEST_PAGESIZE = "pageSize";

    String KEY_REQUEST_STARTTIME = "startTime";

    String KEY_REQUEST_ENDTIME = "endTime";

    String KEY_REQUEST_STATION_LIST = "stationList";

    String KEY_REQUEST_EVENT_CLASS_LIST = "eventClassList";

    String KEY_REQUEST_EVENT_LEVEL_LIST = "eventLevelList";

    String KEY_REQUEST_STATUS_LIST = "statusList";

    String KEY_REQUEST_STATUS = "status";

    String KEY_REQUEST_ALARMID = "alarmId";

    /**
     * Equal to KEY_COMPANYID.
     */
    String KEY_REQUEST_COMPANYID = "companyId";

    String KEY_REQUEST_COMPANYIDLIST = "companyIdList";

    /**
     * 请求参数  确认接单 预警确认确认接单 {@link #KEY_REQUEST_ALARMID}
     */
    String KEY_MAP_CONFIRM_STATUS = "confirm_status";

    String KEY_MAP_RELIEVE_STATUS = "relieve_status";

    String KEY_UPDATE_READFLAG = "readFlag";


    String KEY_DIRECTION = "direction";

    String KEY_PAGE_NUM = "pageNum";

    String KEY_PAGE_SIZE = "pageSize";


    /**
     * 预警标识
     */
    String KEY_SPECIA = "special";

    /**
     * 来源标识
     */
    String KEY_SOURCE = "source";


    /**
     * 替换公司
     */
    String KEY_REPLACE_COMPANY = "NewCompanyId";

    String KEY_REPLACE_SOURCE = "newSource";

    String KEY_OLD_SOURCE = "oldSource";

    String KEY_TIME_SCOPE = "timeScope";

    String KEY_SET_CANCEL = "setOrCancel";


    String KEY_DATE = "date";

    String KEY_SERVICE_GUIDE = "service_guide";
    String KEY_HOME_GUIDE = "home_guide";
    String KEY_ME_GUIDE = "me_guide";
    String KEY_WIRING_DIAGRAM_GUIDE = "wiring_diagram_guide";
    String KEY_MESSAGE_GUIDE = "message_guide";

    /**
     * InfoPrefs.saveCompany stores the whole selected company as Gson JSON under this key, and
     * getCompanyBean parses it back.
     */
    String KEY_COMPANY_BEAN = "CompanysBean";

    String KEY_COMPANY_BEAN_REPLACE = "CompanyReplaceBean";

    /**
     * Holds the company's bind object as JSON. InfoPrefs.getBindBean returns null when it is
     * absent or cannot be parsed.
     */
    String KEY_BIND_BEAN = "bind";

    /**
     * Holds the company's contacts as a JSON array. InfoPrefs.getContactList returns an empty list
     * when it is absent or cannot be parsed.
     */
    String KEY_CONTACT_LIST = "contacts";

    //公司路径
    String KEY_COMPANY_PATH = "companyPathList";

    //是否显示返回键
    String KEY_IS_BACK = "isShowBack";
    String KEY_IS_SIMPLE = "isSimple";

    String KEY_MAP_MESSAGE_STATIONS = "stations";
    String KEY_MAP_MESSAGE_COMPANY = "company";

    String KEY_MAP_EVENT = "event";

    String KEY_MAP_EVENT_CLASS = "event_class";


    /**
     * Holds the same "stationList" string as KEY_REQUEST_STATION_LIST.
     */
    String KEY_STATION_LIST = "stationList";

    String KEY_USER_BEAN = "userBean";

    /**
     * Holds the same value as KEY_USERTYPE.
     */
    String USERTYPE = "userType";

    String KEY_STATION_BEAN = "stationsBean";

    /**
     * 地图 告警块状图
     */

    String KEY_MAP_ALARM_SELECT = "alarm_select";

    String KEY_MAP_ALARM_SELECT_EVENT = "alarm_select_event";

    String KEY_MAP_ALARM_SELECT_EVENT_TYPE = "alarm_select_event_type";

    String KEY_MAP_ALARM_SELECT_STATIOS = "alarm_select_stations";

    /**
     * 上级公司
     */
    String KEY_PARENT_ID = "parentId";

    /**
     * InfoPrefs.saveCompany writes the company's level under this key as a String.
     */
    String KEY_LEVEL = "level";

}
