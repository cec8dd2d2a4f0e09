package com.dallelin.serlinkclient.message.mvp.view;

import com.dallelin.serlinkclient.base.IBaseRequestView;

/**
 * Mirrors IMessageListener method for method, so MessagePresenter can forward each callback
 * unchanged. A new callback has to be added to both interfaces.
 */
public interface IMessageView  extends IBaseRequestView {
    /**
     * 获取banner的结果回调
     *
     * @param data 返回结果
     */
    void requestBannerListSuccess(Object data);

    /**
     * 获取banner的异常回调
     *
     * @param code 异常码
     * @param msg  异常信息
     */
    void requestBannerListFailure(int code, String msg);
    /**
     * 获取当前消息的阅读的情况(已读/未读) 的结果回调
     *
     * @param data 返回结果
     */
    void requestMessageReadNumSuccess(Object data);

    /**
     * 获取当前消息的阅读的情况(已读/未读) 的异常回调
     *
     * @param code 异常码
     * @param msg  异常信息
     */
    void requestMessageReadNumFailure(int code, String msg);


    /**
     * 清空未读消息数量的结果回调
     *
     * @param data 返回结果
     */
    void requestCleanReadMessageSuccess(Object data);

    /**
     * 清除未读消息数量的异常回调
     *
     * @param code 异常码
     * @param msg  异常信息
     */
    void requestCleanReadMessageFailure(int code, String msg);
}
