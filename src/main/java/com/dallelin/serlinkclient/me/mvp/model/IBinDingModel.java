package com.dallelin.serlinkclient.me.mvp.model;

/**
 * Both methods take an untyped Object; the presenter passes it to the model unchanged.
 */
public interface IBinDingModel {
    /**
     * 切换手机号码
     *
     * @param object
     */
    void changePhone(Object object);

    /**
     * 获取短信验证码
     *
     * @param object
     */
    void requestSmsCode(Object object);
}
