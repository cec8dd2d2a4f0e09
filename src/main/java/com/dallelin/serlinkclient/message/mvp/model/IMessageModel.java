package com.dallelin.serlinkclient.message.mvp.model;

import java.util.Map;

/**
 * isAllApp is passed here as the string "0" or "1", while IMessageEventModel.updateReadFlag takes
 * a boolean isAllApp.
 */
public interface IMessageModel {

    /**
     * 获取banner集合
     *
     * @param map 参数
     */
    void requestBannerList(Map<String, String> map);

    /**
     * 获取当前消息的阅读的情况(已读/未读)
     *
     * @param userId 当前登录人员的id
     * @param isAllApp  全量运行的标识;全量是true,不管在几号厂登录都能看见消息,具备了全厂属性. 0/1
     *                  参数传0:就是同一个厂才能发送消息和看到消息.
     */
    void requestMessageReadNum(String userId, String isAllApp);

    /**
     * 清除未读消息数量
     *
     * @param userId 当前登录人员的id
     * @param isAllApp  全量运行标识.  0/1  0,是分厂;1,是全量
     */
    void requestCleanReadMessage(String userId, String isAllApp);

}
