/*
 * Links an IMeView to MeModelImpl. requestGetUserInfo and requestTools go to the model. Tool
 * results and the general success and failure come back through listener methods that forward to
 * the view while it is attached. Only the user-info request shows a loading message first.
 */
package com.dallelin.serlinkclient.me.mvp.presenter;

import com.dallelin.serlinkclient.base.BasePresenter;
import com.dallelin.serlinkclient.me.mvp.impl.MeModelImpl;
import com.dallelin.serlinkclient.me.mvp.listener.IMeListener;
import com.dallelin.serlinkclient.me.mvp.model.IMeModl;
import com.dallelin.serlinkclient.me.mvp.view.IMeView;

public class MePresenter extends BasePresenter<IMeView> implements IMeModl, IMeListener {
    private MeModelImpl model;

    public MePresenter(IMeView mView) {
        super(mView);
        model = new MeModelImpl(this);
    }

    @Override
    protected void removeView() {
        // Once mView is null, the forwarding callbacks do nothing, so results that arrive later
        // are dropped.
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
    public void requestGetUserInfo() {
        if (mView != null) {
            // The loading message goes up before the model call; with no view it is skipped, but
            // the request is still sent.
            mView.requestLoaidng("数据获取中...");
        }
        if (model != null) {
            model.requestGetUserInfo();
        }
    }


    @Override
    public void requestTools() {
        // Tools are requested without any loading message.
        if(model!=null){
            model.requestTools();
        }
    }

    @Override
    public void requestToolsSuccess(Object data) {
        if (mView != null) {
            mView.requestToolsSuccess(data);
        }
    }

    @Override
    public void requestToolsFailure(int erroCode, String msg) {
        if (mView != null) {
            mView.requestToolsFailure(erroCode, msg);
        }
    }
}
