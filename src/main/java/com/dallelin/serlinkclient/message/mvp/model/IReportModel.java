package com.dallelin.serlinkclient.message.mvp.model;

/**
 * Unlike INotificationModel, both paging values here are Strings, with pageIndex first.
 */
public interface IReportModel {

    /**
     * 获取报警信息列表
     *
     * @param pageIndex 当前的页码
     * @param pageSize  页码数量
     */
    void requestSystemAlarm(String pageIndex, String pageSize);
}
