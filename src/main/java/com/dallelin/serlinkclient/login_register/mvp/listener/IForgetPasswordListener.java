/*
 * Callbacks reporting the forgotten-password request: success carries a result object, failure an
 * error code and message text.
 */
package com.dallelin.serlinkclient.login_register.mvp.listener;

import com.dallelin.serlinkclient.base.IBaseListener;

/**
 * FileName: IForgetPasswordListener.java
 * Description: 忘记密码监听
 */
public interface IForgetPasswordListener extends IBaseListener {
    void requestForgetPasswordSuccess(Object o);
    void requestForgetPasswordFailure(int code, String context);
}
