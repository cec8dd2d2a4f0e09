/*
 * Fetches one page of notifications with the current token and routes the result by status: 0
 * means a first load, and any other value a load-more. Success, failure and exception each go to
 * the first-load or load-more method of the listener to match. Exceptions use code 1002. A null
 * listener drops the result.
 */
package com.dallelin.serlinkclient.message.mvp.impl;

import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.bean.message.NotificationBean;
import com.dallelin.serlinkclient.message.mvp.listaner.INotificationListener;
import com.dallelin.serlinkclient.message.mvp.model.INotificationModel;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;

import java.util.HashMap;
import java.util.Map;

public class NotificationModelImpl implements INotificationModel {
    private INotificationListener listener;
    public NotificationModelImpl(INotificationListener inotificationListener) {
        this.listener = inotificationListener;
    }

    @Override
    public void requestNotificationList(String userId, String page,int status) {
        String token = SerlinkClientApp.getInstance().getUserToken();
        Map<String,String> map = new HashMap<>();
        map.put("x-serlink-token",token);
        map.put("osType", "2");
        ResquestManager.getInstance().iMessageApiServer()
                .requestNotificationList(token,userId,page)
                .enqueue(new RequestCallback<NotificationBean>() {
                    @Override
                    protected void onSuccess(NotificationBean object, String msg) {
                        if (status == 0) {
                            if (listener != null) {
                                listener.requestSuccess(object);
                            }
                        } else {
                            if (listener != null) {
                                listener.requestLoadMoreSuccess(object);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // Failures follow the same split, so a failed load-more never reaches
                        // requestFailure.
                        if (status == 0) {
                            if (listener != null) {
                                listener.requestFailure(code, msg);
                            }
                        } else {
                            if (listener != null) {
                                listener.requestLoadMoreFailure(code, msg);
                            }
                        }
                    }

                    @Override
                    protected void onException(Throwable error) {
                        // Exceptions keep the routing too, reported with code 1002 and the error's
                        // message.
                        if (status == 0) {
                            if (listener != null) {
                                listener.requestFailure(1002,error.getMessage());
                            }
                        } else {
                            if (listener != null) {
                                listener.requestLoadMoreFailure(1002,error.getMessage());
                            }
                        }
                    }
                });
    }
}
