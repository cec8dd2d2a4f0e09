package com.dallelin.serlinkclient.message.mvp.listaner;

import com.dallelin.serlinkclient.base.IBaseListener;

/**
 * Callbacks for the paged alarm list: one carries the result, the other an error code and message.
 */
public interface IReportListener extends IBaseListener {

    /**
     * 获取报警信息列表的结果回调
     *
     * @param data 返回结果
     */
    void requestSystemAlarmSuccess(Object data);

    /**
     * 获取报警信息列表的异常回调
     *
     * @param code 异常码
     * @param msg  异常信息
     */
    void requestSystemAlarmFailure(int code, String msg);
}
