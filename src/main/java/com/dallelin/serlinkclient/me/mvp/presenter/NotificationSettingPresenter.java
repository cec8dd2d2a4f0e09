/*
 * Relays notification-setting work between an INotificationSettingView and
 * NotificationSetttingImpl. requestMessageStatus and updateMeassageStatus go to the model when it
 * is set. The update's own success and failure callbacks, and the general requestSuccess and
 * requestFailure, reach the view when it is attached. Neither request shows a loading message
 * here.
 */
package com.dallelin.serlinkclient.me.mvp.presenter;

import com.dallelin.serlinkclient.base.BasePresenter;
import com.dallelin.serlinkclient.me.mvp.impl.NotificationSetttingImpl;
import com.dallelin.serlinkclient.me.mvp.listener.INotificationSettingListener;
import com.dallelin.serlinkclient.me.mvp.model.INotificationSetttingModel;
import com.dallelin.serlinkclient.me.mvp.view.INotificationSettingView;

public class NotificationSettingPresenter extends BasePresenter<INotificationSettingView> implements INotificationSetttingModel, INotificationSettingListener {

    private NotificationSetttingImpl model;

    public NotificationSettingPresenter(INotificationSettingView mView) {
        super(mView);
        // NotificationSetttingImpl is given this presenter, which implements the listener methods
        // below.
        model = new NotificationSetttingImpl(this);
    }

    @Override
    protected void removeView() {
        // With mView cleared, all four forwarding callbacks are skipped, while requests still
        // reach the model.
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void updateMeassageStatuSuccess(Object data) {
        if (mView != null) {
            mView.updateMeassageStatuSuccess(data);
        }
    }

    @Override
    public void updateStatuSuFailure(int erroCode, String msg) {
        if (mView != null) {
            mView.updateStatuSuFailure(erroCode, msg);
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

    /**
     * The parameter named org here fills the type argument of INotificationSetttingModel and is
     * passed on unchanged.
     */
    @Override
    public void requestMessageStatus(String org) {
        if (model != null) {
            model.requestMessageStatus(org);
        }
    }

    @Override
    public void updateMeassageStatus(Object obj) {
        if (model != null) {
            model.updateMeassageStatus(obj);
        }
    }
}
