package com.dallelin.serlinkclient.login_register.mvp.view;

import com.dallelin.serlinkclient.base.IBaseRequestView;

/**
 * Forgot-password screen: code results come through requestSuccess/requestFailure, the reset through its own callbacks.
 */
public interface IForgetPasswordView extends IBaseRequestView {
    void loginRequestLoading();

    void requestForgetPasswordSuccess(Object data);

    void requestForgetPasswordFailure(int code, String msg);
}
