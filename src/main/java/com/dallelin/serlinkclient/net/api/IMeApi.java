/*
 * Endpoint paths for the user centre: profile, phone change and its SMS code, version check, tools
 * and icons, feedback, photo upload, upload token and push-message status.
 */
package com.dallelin.serlinkclient.net.api;

/**
 * The upload and token paths start with a slash and lack the business/ prefix, so their form
 * differs from every other path in this group.
 */
public interface IMeApi {

    /**
     * 获取用户信息
     */
    public static final String URL_GET_USER = "business/userCenter/getUser";

    /**
     * 更换手机号
     */
    public static final String URL_POST_CHANGEPHONE = "business/changePhone";

    /**
     * 发送更换手机验证码
     */
    public static final String URL_POST_SMS_CODE_ = "business/smsCodeForChangePhone";

    /**
     * 获取适用版本
     */
    public static final String URL_POST_VERSION_CHECKUPADTA_ = "business/appVersions/checkUpdate";

    /**
     * 获取功能列表
     */
    public static final String URL_GET_Tools = "business/userCenter/getTools";

    /**
     * 意见反馈
     */
    public static final String URL_POST_SAVEFEEDBACK = "business/userFeedback/saveFeedback";

    /**
     * 修改用户个人信息
     */
    public static final String URL_POST_UpdataUserInfo = "business/userCenter/updateUserInfo";

    /**
     *   上传照片
     */
    public static final String URL_FDFS_UPLOAD = "/fdfs/upload";

    /**
     *  获取上传参数
     */

    public static final String URL_GET_TOKEN = "/getToken";

    /**
     * 查询所有logo
     */
    public static final String URL_GET_TOOLS_ALLICON = "business/icon/queryAllIcon";

    /**
     * 查询消息推送标识
     */
    public static final String URL_GET_MESSAGESTATUS_ = "business/userCenter/getPushMessageStatus";

    /**
     * 更新消息推送标识
     */
    public static final String URL_POST_UPDATE_MESSAGESTATUS_ = "business/userCenter/updatePushMessageStatus";

}
