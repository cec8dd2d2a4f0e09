/*
 * Connects the password-change screen to its model. requestChangePassword and requestDefault both
 * show the view's loading state and then pass the request to a PasswordModelImpl built with this
 * presenter as its listener. Results come back through change-password callbacks and generic
 * success and failure callbacks. Each is relayed only while removeView has not cleared the view,
 * so responses that arrive after detachment are discarded.
 */
package com.dallelin.serlinkclient.login_register.mvp.presenter;

import com.dallelin.serlinkclient.base.BasePresenter;
import com.dallelin.serlinkclient.login_register.mvp.impl.PasswordModelImpl;
import com.dallelin.serlinkclient.login_register.mvp.listener.IPasswordListener;
import com.dallelin.serlinkclient.login_register.mvp.model.IPasswordModel;
import com.dallelin.serlinkclient.login_register.mvp.view.IPasswordView;

/**
 * FileName: PasswordPresenter.java
 * Description: 密码修改Presenter
 */
public class PasswordPresenter extends BasePresenter<IPasswordView> implements IPasswordModel, IPasswordListener {
    private PasswordModelImpl model;

    public PasswordPresenter(IPasswordView view) {
        super(view);
        // Giving the model this presenter routes all its results through the relay methods below.
        model = new PasswordModelImpl(this);
    }

    @Override
    protected void removeView() {
        // Once mView is null, every relay below becomes a no-op, including those for requests
        // already sent.
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestChangePasswordSuccess(Object o) {
        if (mView != null) {
            mView.requestChangePasswordSuccess(o);
        }
    }

    @Override
    public void requestChangePasswordFailure(int code, String context) {
        if (mView != null) {
            mView.requestChangePasswordFailure(code, context);
        }
    }

    @Override
    public void requestSuccess(Object o) {
        if (mView != null) {
            mView.requestSuccess(o);
        }
    }

    @Override
    public void requestFailure(int code, String context) {
        if (mView != null) {
            mView.requestFailure(code, context);
        }
    }

    @Override
    public void requestChangePassword(Object o) {
        // Both entry points show the same loading state; they differ only in which model method
        // receives the request.
        if (mView != null) {
            mView.requestLoading();
        }
        if (model != null) {
            model.requestChangePassword(o);
        }
    }

    @Override
    public void requestDefault(Object o) {
        if (mView != null) {
            mView.requestLoading();
        }
        if (model != null) {
            model.requestDefault(o);
        }
    }
}
