/*
 * Callbacks reporting a password change: success carries a result object, failure an error code
 * and message text.
 */
package com.dallelin.serlinkclient.login_register.mvp.listener;

import com.dallelin.serlinkclient.base.IBaseListener;

/**
 * FileName: IPasswordListener.java
 * Description: 密码修改监听
 */
public interface IPasswordListener extends IBaseListener {
    void requestChangePasswordSuccess(Object o);
    void requestChangePasswordFailure(int code, String context);
}
