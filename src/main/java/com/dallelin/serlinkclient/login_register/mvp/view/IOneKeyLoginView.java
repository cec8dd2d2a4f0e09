package com.dallelin.serlinkclient.login_register.mvp.view;

import com.dallelin.serlinkclient.base.IBaseRequestView;

/**
 * One-key login screen: the login result comes through requestSuccess/requestFailure.
 */
public interface IOneKeyLoginView extends IBaseRequestView {
    void requestLoading(String msg);
}
