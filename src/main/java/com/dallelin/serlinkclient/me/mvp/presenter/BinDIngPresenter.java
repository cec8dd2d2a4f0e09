/*
 * Connects an IBinDingPhoneView to BinDingImpl in both directions. changePhone and requestSmsCode
 * go to the model when it is set. The listener methods, for the phone change and for general
 * success and failure, pass results on to the view. Each view call checks mView first, so nothing
 * reaches the view once removeView has run.
 */
package com.dallelin.serlinkclient.me.mvp.presenter;

import com.dallelin.serlinkclient.base.BasePresenter;
import com.dallelin.serlinkclient.me.mvp.impl.BinDingImpl;
import com.dallelin.serlinkclient.me.mvp.listener.IBinDingListener;
import com.dallelin.serlinkclient.me.mvp.model.IBinDingModel;
import com.dallelin.serlinkclient.me.mvp.view.IBinDingPhoneView;

public class BinDIngPresenter extends BasePresenter<IBinDingPhoneView> implements IBinDingModel, IBinDingListener {
    private BinDingImpl model;

    public BinDIngPresenter(IBinDingPhoneView mView) {
        super(mView);
        // BinDingImpl receives this presenter, so the model can call the listener methods below.
        model = new BinDingImpl(this);
    }

    @Override
    protected void removeView() {
        // Only the view reference is dropped; model stays set, so requests still go out after
        // this.
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestSuccess(Object object) {
        if (mView != null) {
            mView.requestSuccess(object);
        }
    }

    @Override
    public void requestFailure(int erroCode, String msg) {
        if (mView != null) {
            mView.requestFailure(erroCode, msg);
        }
    }

    @Override
    public void changePhone(Object query) {
        if (model != null) {
            model.changePhone(query);
        }
    }

    @Override
    public void requestSmsCode(Object object) {
        if (model != null) {
            model.requestSmsCode(object);
        }
    }

    @Override
    public void changePhoneSuccess(Object data) {
        if (mView != null) {
            mView.changePhoneSuccess(data);
        }
    }

    @Override
    public void changePhoneError(int erroCode, String msg) {
        if (mView != null) {
            mView.changePhoneError(erroCode, msg);
        }
    }
}
