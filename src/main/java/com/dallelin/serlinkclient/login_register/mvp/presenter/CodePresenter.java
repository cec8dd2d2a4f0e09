/*
 * Sits between the SMS-code screen and CodeModelImpl. The view calls the ICodeModel request
 * methods here, and they are passed on to the model. The model answers through the ICodeListener
 * methods, which reach the view only while one is attached. Resend results go to
 * requestSuccess/requestFailure, and phone-login results go to their own pair.
 */
package com.dallelin.serlinkclient.login_register.mvp.presenter;

import com.dallelin.serlinkclient.base.BasePresenter;
import com.dallelin.serlinkclient.login_register.mvp.impl.CodeModelImpl;
import com.dallelin.serlinkclient.login_register.mvp.listener.ICodeListener;
import com.dallelin.serlinkclient.login_register.mvp.model.ICodeModel;
import com.dallelin.serlinkclient.login_register.mvp.view.ICodeView;

/**
 * FileName: CodePresenter.java
 * Description: 验证码登录Presenter
 */
public class CodePresenter extends BasePresenter<ICodeView> implements ICodeModel, ICodeListener {

    private CodeModelImpl model;

    public CodePresenter(ICodeView view) {
        super(view);
        // The model is given this presenter as its listener, so its replies come back through the
        // methods below.
        model = new CodeModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            // Once the view is cleared, later model replies are dropped instead of reaching a
            // closed screen.
            mView = null;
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
    public void requestLoginByPhoneSuccess(Object o) {
        if (mView != null) {
            mView.requestLoginByPhoneSuccess(o);
        }
    }

    @Override
    public void requestLoginByPhoneFailure(int code, String context) {
        if (mView != null) {
            mView.requestLoginByPhoneFailure(code, context);
        }
    }

    /**
     * Resends the SMS code; no loading state is shown.
     */
    @Override
    public void requestDefault(Object o) {
        if (model != null) {
            model.requestDefault(o);
        }
    }

    @Override
    public void requestLoginByPhone(Object o) {
        if (mView != null) {
            mView.loginRequestLoading();
        }
        if (model != null) {
            model.requestLoginByPhone(o);
        }
    }
}
