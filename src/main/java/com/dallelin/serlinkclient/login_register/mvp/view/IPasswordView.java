package com.dallelin.serlinkclient.login_register.mvp.view;

import com.dallelin.serlinkclient.base.IBaseRequestView;

/**
 * Set/change password screen: setting reports through requestSuccess/requestFailure, changing through its own callbacks.
 */
public interface IPasswordView extends IBaseRequestView {
    void requestLoading();

    void requestChangePasswordSuccess(Object data);

    void requestChangePasswordFailure(int code, String msg);
}
