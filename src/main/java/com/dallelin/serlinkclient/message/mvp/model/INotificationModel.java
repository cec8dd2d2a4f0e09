package com.dallelin.serlinkclient.message.mvp.model;

/**
 * NotificationPresenter treats pageIndex 0 as the first load and shows a loading hint for it.
 */
public interface INotificationModel  {

    /**
     * 获取公告列表
     * @param companyId 公司id
     * @param pageSize  页面数量
     * @param pageIndex 当前页面
     */
    void requestNotificationList(String companyId,String pageSize,int pageIndex);
}
