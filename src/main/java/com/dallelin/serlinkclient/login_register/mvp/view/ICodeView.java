package com.dallelin.serlinkclient.login_register.mvp.view;

import com.dallelin.serlinkclient.base.IBaseRequestView;

/**
 * SMS-code screen: resend results come through requestSuccess/requestFailure, the phone login through its own callbacks.
 */
public interface ICodeView extends IBaseRequestView {
    void loginRequestLoading();

    void requestLoginByPhoneSuccess(Object data);

    void requestLoginByPhoneFailure(int code, String msg);
}
