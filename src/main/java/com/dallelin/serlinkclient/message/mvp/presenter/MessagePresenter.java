/*
 * Presenter for the message screen. View requests go through the IMessageModel methods to
 * MessageModelImpl, and replies come back through the IMessageListener callbacks, each passed on
 * to the IMessageView method of the same name. There are three request kinds, each with its own
 * success and failure pair: banner list, unread count and clearing unread messages. The generic
 * requestSuccess and requestFailure from the base listener are forwarded too. Every callback
 * checks mView first, so a reply that arrives after removeView is discarded.
 */
package com.dallelin.serlinkclient.message.mvp.presenter;

import com.dallelin.serlinkclient.base.BasePresenter;
import com.dallelin.serlinkclient.message.mvp.impl.MessageModelImpl;
import com.dallelin.serlinkclient.message.mvp.listaner.IMessageListener;
import com.dallelin.serlinkclient.message.mvp.model.IMessageModel;
import com.dallelin.serlinkclient.message.mvp.view.IMessageView;

import java.util.Map;

public class MessagePresenter extends BasePresenter<IMessageView> implements IMessageListener, IMessageModel {

    /**
     * Built during field initialization with this presenter passed in, so the model can report to
     * the IMessageListener callbacks below.
     */
    private MessageModelImpl model = new MessageModelImpl(this);

    /**
     * 绑定view层
     *
     * @param mView view
     */
    public MessagePresenter(IMessageView mView) {
        super(mView);
    }

    /**
     * 移除view
     */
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


    @Override
    public void requestBannerList(Map<String, String> map) {
        if (model != null) {
            model.requestBannerList(map);
        }
    }

    /**
     * isAllApp is the string flag "1" or "0". Per IMessageModel, "1" shows messages whatever plant
     * the user logs in from, and "0" limits them to the same plant.
     */
    @Override
    public void requestMessageReadNum(String userId, String isAllApp) {
        if (model != null) {
            model.requestMessageReadNum(userId, isAllApp);
        }
    }

    /**
     * Takes the same "0"/"1" plant-scope flag as requestMessageReadNum.
     */
    @Override
    public void requestCleanReadMessage(String userId, String isAllApp) {
        if (model != null) {
            model.requestCleanReadMessage(userId, isAllApp);
        }
    }

    /**
     * Banner, unread-count and clear-unread replies each go to their own view method, so the view
     * never has to tell them apart from one generic result.
     */
    @Override
    public void requestBannerListSuccess(Object data) {
        if (mView != null) {
            mView.requestBannerListSuccess(data);
        }
    }

    @Override
    public void requestBannerListFailure(int code, String msg) {
        if (mView != null) {
            mView.requestBannerListFailure(code, msg);
        }
    }

    @Override
    public void requestMessageReadNumSuccess(Object data) {
        if (mView != null) {
            mView.requestMessageReadNumSuccess(data);
        }
    }

    @Override
    public void requestMessageReadNumFailure(int code, String msg) {
        if (mView != null) {
            mView.requestMessageReadNumFailure(code, msg);
        }
    }

    @Override
    public void requestCleanReadMessageSuccess(Object data) {
        if (mView != null) {
            mView.requestCleanReadMessageSuccess(data);
        }
    }

    @Override
    public void requestCleanReadMessageFailure(int code, String msg) {
        if (mView != null) {
            mView.requestCleanReadMessageFailure(code, msg);
        }
    }

}
