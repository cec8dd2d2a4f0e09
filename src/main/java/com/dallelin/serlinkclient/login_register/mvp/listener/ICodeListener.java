/*
 * Callbacks reporting phone-number login: success carries a result object, failure an error code
 * and message.
 */
package com.dallelin.serlinkclient.login_register.mvp.listener;

import com.dallelin.serlinkclient.base.IBaseListener;

/**
 * FileName: ICodeListener.java
 * Description: 验证码监听
 */
public interface ICodeListener extends IBaseListener {
    void requestLoginByPhoneSuccess(Object o);
    void requestLoginByPhoneFailure(int code, String context);
}
