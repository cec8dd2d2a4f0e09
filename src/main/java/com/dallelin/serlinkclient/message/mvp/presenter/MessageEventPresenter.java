/*
 * Presenter that sends read-flag updates to MessageEventModelImpl and passes generic results on to
 * an IBaseRequestView. The model is given this presenter when it is built. Results that arrive
 * through requestSuccess or requestFailure reach the view only while mView is set. Once removeView
 * clears mView, those results are dropped.
 */
package com.dallelin.serlinkclient.message.mvp.presenter;

import com.dallelin.serlinkclient.base.BasePresenter;
import com.dallelin.serlinkclient.base.IBaseListener;
import com.dallelin.serlinkclient.base.IBaseRequestView;
import com.dallelin.serlinkclient.message.mvp.impl.MessageEventModelImpl;
import com.dallelin.serlinkclient.message.mvp.model.IMessageEventModel;

public class MessageEventPresenter extends BasePresenter<IBaseRequestView> implements IMessageEventModel, IBaseListener {

    /**
     * Field initializers run after the BasePresenter constructor, so the model receives a
     * presenter that is already bound to its view.
     */
    private MessageEventModelImpl model = new MessageEventModelImpl(this);


    public MessageEventPresenter(IBaseRequestView mView) {
        super(mView);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestSuccess(Object result) {
        if (mView != null) {
            mView.requestSuccess(result);
        }
    }

    @Override
    public void requestFailure(int code, String msg) {
        if (mView != null) {
            mView.requestFailure(code, msg);
        }
    }

    /**
     * Here isAllApp is a boolean, unlike the "0"/"1" string flag that IMessageModel methods take.
     */
    @Override
    public void updateReadFlag(String id, String userId, boolean isAllApp) {
        if (model != null) {
            model.updateReadFlag(id, userId, isAllApp);
        }
    }
}
