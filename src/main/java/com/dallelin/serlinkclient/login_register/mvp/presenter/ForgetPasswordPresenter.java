/*
 * Connects the forgotten-password screen to its model. The view calls requestForgetPassword or
 * requestDefault, and the presenter hands the request to a ForgetPasswordModelImpl that was built
 * with the presenter as its callback target. The model's specific and generic success and failure
 * callbacks are relayed back to the view. The view reference is shared state that removeView
 * clears, and every relay checks it first, so results that arrive after the screen detaches are
 * dropped.
 */
package com.dallelin.serlinkclient.login_register.mvp.presenter;

import com.dallelin.serlinkclient.base.BasePresenter;
import com.dallelin.serlinkclient.login_register.mvp.impl.ForgetPasswordModelImpl;
import com.dallelin.serlinkclient.login_register.mvp.listener.IForgetPasswordListener;
import com.dallelin.serlinkclient.login_register.mvp.model.IForgetPasswordModel;
import com.dallelin.serlinkclient.login_register.mvp.view.IForgetPasswordView;

/**
 * FileName: ForgetPasswordPresenter.java
 * Description: 忘记密码Presenter
 */
public class ForgetPasswordPresenter extends BasePresenter<IForgetPasswordView> implements IForgetPasswordModel, IForgetPasswordListener {
    private ForgetPasswordModelImpl model;

    public ForgetPasswordPresenter(IForgetPasswordView view) {
        super(view);
        // Passing this lets the model report its results through the relay methods below.
        model = new ForgetPasswordModelImpl(this);
    }

    @Override
    protected void removeView() {
        // Clearing mView turns every later relay into a no-op, and calling this twice does no
        // harm.
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestForgetPasswordSuccess(Object o) {
        if (mView != null) {
            mView.requestForgetPasswordSuccess(o);
        }
    }

    @Override
    public void requestForgetPasswordFailure(int code, String context) {
        if (mView != null) {
            mView.requestForgetPasswordFailure(code, context);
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
    public void requestForgetPassword(Object o) {
        // Only this path shows the loading state before sending; requestDefault below passes its
        // request on without one.
        if (mView != null) {
            mView.loginRequestLoading();
        }
        if (model != null) {
            model.requestForgetPassword(o);
        }
    }

    @Override
    public void requestDefault(Object o) {
        if (model != null) {
            model.requestDefault(o);
        }
    }
}
