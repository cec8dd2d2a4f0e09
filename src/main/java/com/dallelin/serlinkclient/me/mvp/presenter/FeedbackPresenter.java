/*
 * Submits feedback from an IFeedbackView through FeedbackModelImpl and passes the general success
 * or failure back to the view. The model is given this presenter, which is itself an
 * IBaseListener. Each view call is skipped once mView is null.
 */
package com.dallelin.serlinkclient.me.mvp.presenter;

import com.dallelin.serlinkclient.base.BasePresenter;
import com.dallelin.serlinkclient.base.IBaseListener;
import com.dallelin.serlinkclient.me.mvp.impl.FeedbackModelImpl;
import com.dallelin.serlinkclient.me.mvp.model.IFeedbackModel;
import com.dallelin.serlinkclient.me.mvp.view.IFeedbackView;

public class FeedbackPresenter extends BasePresenter<IFeedbackView> implements IFeedbackModel, IBaseListener {
    private FeedbackModelImpl model;

    public FeedbackPresenter(IFeedbackView mView) {
        super(mView);
        model = new FeedbackModelImpl(this);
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
    public void saveFeedback(Object object) {
        if (mView != null) {
            // The loading message is shown before the request is sent.
            mView.requestLoading("数据提交中...");
        }
        // The model is called even after the view has been removed; only the loading message
        // depends on mView.
        model.saveFeedback(object);
    }
}
