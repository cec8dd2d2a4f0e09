/*
 * Reads and updates the current user's message notification switches. requestMessageStatus fetches
 * the status list for one message type and updateMeassageStatus sends a changed setting; both take
 * the token from the application singleton at call time and enqueue asynchronously. Reads report
 * through the generic requestSuccess and requestFailure, and updates through their own success and
 * failure callbacks, so a listener can run both at once without mixing up the results.
 */
package com.dallelin.serlinkclient.me.mvp.impl;

import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.me.bean.UserMeassageBean;
import com.dallelin.serlinkclient.me.mvp.listener.INotificationSettingListener;
import com.dallelin.serlinkclient.me.mvp.model.INotificationSetttingModel;
import com.dallelin.serlinkclient.net.body.login.UserMeassageBody;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;

import java.util.List;

/**
 * 更新当前用户的消息开关
 */

public class NotificationSetttingImpl implements INotificationSetttingModel {
    private INotificationSettingListener listener;


    public NotificationSetttingImpl(INotificationSettingListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestMessageStatus(String msgType) {
        String usertoken = SerlinkClientApp.getInstance().getUserToken();
        // msgType is passed through unchanged as the query value; the result is a list of
        // UserMeassageBean.
        ResquestManager.getInstance().iMeAPiServer().requestMessageStatus(usertoken, msgType).enqueue(new RequestCallback<List<UserMeassageBean>>() {
            @Override
            protected void onSuccess(List<UserMeassageBean> t, String msg) {
                if (listener != null) {
                    listener.requestSuccess(t);
                }

            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                if (listener != null) {
                    listener.requestFailure(errorCode, errorMessage);
                }

            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestFailure(404, t.getMessage());
                }
            }
        });
    }

    @Override
    public void updateMeassageStatus(Object object) {
        final String usertoken = SerlinkClientApp.getInstance().getUserToken();
        // The argument must be a UserMeassageBody or the cast throws before the request is queued;
        // the success payload is an untyped Object passed on as is.
        ResquestManager.getInstance().iMeAPiServer().updateMeassageStatus(usertoken, (UserMeassageBody) object).enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object t, String msg) {

                if(listener!=null){
                  listener.updateMeassageStatuSuccess(t);
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                if(listener!=null){
                    listener.updateStatuSuFailure(errorCode,errorMessage);
                }

            }

            @Override
            protected void onException(Throwable t) {
                if(listener!=null){
                    // Exceptions are folded into the update failure callback with code 404 and the
                    // throwable's message.
                    listener.updateStatuSuFailure(404, t.getMessage());
                }

            }
        });
    }
}
