package com.dallelin.serlinkclient.login_register.mvp.view;

import com.dallelin.serlinkclient.base.IBaseRequestView;

/**
 * Login screen: password login results come through requestSuccess/requestFailure, the SMS code through the code callbacks.
 */
public interface ILoginView extends IBaseRequestView {
    void requestLoading(String msg);

    void requestCodeSuccess(Object data);

    void requestCodeFailure(int code, String msg);
}
