/*
 * Sits between a direct-phone view and the request model. It forwards requests to a model it
 * creates with itself as listener, then passes each result back to the view. After removeView
 * clears the view, later results are dropped.
 */
package com.dallelin.serlinkclient.home.mvp.presenter;

import com.dallelin.serlinkclient.base.BasePresenter;
import com.dallelin.serlinkclient.home.mvp.impl.DirectPhoneModelImpl;
import com.dallelin.serlinkclient.home.mvp.listener.IDirectPhoneListener;
import com.dallelin.serlinkclient.home.mvp.model.IDirectPhoneModel;
import com.dallelin.serlinkclient.home.mvp.view.IDirectPhoneView;

/**
 * Description:直连电话presenter
 */
public class DirectPhonePresenter extends BasePresenter<IDirectPhoneView> implements IDirectPhoneModel, IDirectPhoneListener {
    private DirectPhoneModelImpl model;

    public DirectPhonePresenter(IDirectPhoneView mView) {
        super(mView);
        // Passing this makes the presenter the model's listener, so every result comes back
        // through the two callbacks below.
        model = new DirectPhoneModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestDirectPhone(String id) {
        if(model!=null){
            model.requestDirectPhone(id);
        }
    }

    @Override
    public void requestDirectPhoneSuccess(Object bean) {
        // The null check covers responses that arrive after removeView, which would otherwise
        // reach a detached view.
        if (mView != null) mView.requestDirectPhoneSuccess(bean);
    }

    @Override
    public void requestDirectPhoneFailure(int code, String msg) {
        if (mView != null) mView.requestDirectPhoneFailure(code, msg);
    }
}
