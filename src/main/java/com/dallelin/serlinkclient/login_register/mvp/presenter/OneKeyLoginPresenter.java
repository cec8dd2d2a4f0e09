/*
 * Drives one-key login. requestOnKeyLogin puts the view in a 登录中... loading state and hands the
 * typed LoginOneKeyBody to a OneKeyModelImpl, which reports back through this presenter. Only the
 * base success and failure callbacks exist here, and each is relayed to the view while removeView
 * has not cleared it.
 */
package com.dallelin.serlinkclient.login_register.mvp.presenter;

import com.dallelin.serlinkclient.base.BasePresenter;
import com.dallelin.serlinkclient.base.IBaseListener;
import com.dallelin.serlinkclient.login_register.mvp.impl.OneKeyModelImpl;
import com.dallelin.serlinkclient.login_register.mvp.model.IOneKeyLoginModel;
import com.dallelin.serlinkclient.login_register.mvp.view.IOneKeyLoginView;
import com.dallelin.serlinkclient.net.body.login.LoginOneKeyBody;

/**
 * FileName: OneKeyLoginPresenter.java
 * Description: 一键登录Presenter
 */
public class OneKeyLoginPresenter extends BasePresenter<IOneKeyLoginView> implements IOneKeyLoginModel, IBaseListener {
    private OneKeyModelImpl model;

    public OneKeyLoginPresenter(IOneKeyLoginView view) {
        super(view);
        // The presenter itself serves as the model's IBaseListener, so results return through the
        // two relays below.
        model = new OneKeyModelImpl(this);
    }

    @Override
    protected void removeView() {
        // After this, any late success or failure from the model is dropped without reaching a
        // view.
        if (mView != null) {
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
    public void requestOnKeyLogin(LoginOneKeyBody loginOneKeyBody) {
        // The loading state is set before the body is handed to the model, so any result the model
        // reports comes after it.
        if (mView != null) {
            mView.requestLoading("登录中...");
        }
        if (model!=null){
            model.requestOnKeyLogin(loginOneKeyBody);
        }
    }
}
