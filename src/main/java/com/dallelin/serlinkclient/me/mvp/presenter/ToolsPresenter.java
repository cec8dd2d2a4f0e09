/*
 * Connects any IBaseRequestView to ToolsImpl. requesttools goes straight to the model, and
 * requestSuccess and requestFailure pass results to the view only while it is attached.
 */
package com.dallelin.serlinkclient.me.mvp.presenter;

import com.dallelin.serlinkclient.base.BasePresenter;
import com.dallelin.serlinkclient.base.IBaseListener;
import com.dallelin.serlinkclient.base.IBaseRequestView;
import com.dallelin.serlinkclient.me.mvp.impl.ToolsImpl;
import com.dallelin.serlinkclient.me.mvp.model.IToosModel;

public class ToolsPresenter extends BasePresenter<IBaseRequestView> implements IToosModel, IBaseListener {
    private ToolsImpl model;

    public ToolsPresenter(IBaseRequestView mView) {
        super(mView);
        // ToolsImpl is given this presenter, which is also an IBaseListener.
        model = new ToolsImpl(this);
    }

    @Override
    protected void removeView() {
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
    public void requesttools() {
        // Forwarded directly, with no loading message and no check on the view.
        model.requesttools();
    }
}
