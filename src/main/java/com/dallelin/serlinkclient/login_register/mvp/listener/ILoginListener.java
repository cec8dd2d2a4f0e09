/*
 * Callbacks reporting the verification-code request; LoginPresenter implements them and forwards
 * each one to its attached view.
 */
package com.dallelin.serlinkclient.login_register.mvp.listener;

import com.dallelin.serlinkclient.base.IBaseListener;

/**
 * FileName: ILoginListener.java
 * Description: 登录监听
 */
public interface ILoginListener extends IBaseListener {
    void requestCodeSuccess(Object o);
    void requestCodeFailure(int code, String context);
}
