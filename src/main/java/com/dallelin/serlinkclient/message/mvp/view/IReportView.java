package com.dallelin.serlinkclient.message.mvp.view;

import com.dallelin.serlinkclient.base.IBaseRequestView;

/**
 * Receives the alarm list callbacks that ReportPresenter forwards from its model.
 */
public interface IReportView extends IBaseRequestView {


    /**
     * 获取报警信息列表的结果回调
     * @param data 返回结果
     */
    void requestSystemAlarmSuccess(Object data);

    /**
     * 获取报警信息列表的异常回调
     * @param code 异常码
     * @param msg 异常信息
     */
    void requestSystemAlarmFailure(int code, String msg);

}
