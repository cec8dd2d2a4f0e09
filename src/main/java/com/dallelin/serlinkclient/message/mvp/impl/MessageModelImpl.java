/*
 * Issues three message requests (banner list, read count and clean read) and forwards each result
 * to the matching success or failure method of one IMessageListener. Each callback checks the
 * listener for null, so with none the responses are ignored. Exceptions go to the same failure
 * method as server errors, with code 1002.
 */
package com.dallelin.serlinkclient.message.mvp.impl;

import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.bean.message.MessageBanner;
import com.dallelin.serlinkclient.message.mvp.listaner.IMessageListener;
import com.dallelin.serlinkclient.message.mvp.model.IMessageModel;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;

import java.util.List;
import java.util.Map;

public class MessageModelImpl implements IMessageModel {
    private IMessageListener listener;

    public MessageModelImpl(IMessageListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestBannerList(Map<String, String> params) {
        String token = SerlinkClientApp.getInstance().getUserToken();
        ResquestManager.getInstance().iMessageApiServer().requestBannerList(token,params.get("type"))
                .enqueue(new RequestCallback<List<MessageBanner>>() {
                    @Override
                    protected void onSuccess(List<MessageBanner> object,String msg) {
                        if (listener != null) {
                            listener.requestBannerListSuccess(object);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.requestBannerListFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable error) {
                        if (listener != null) {
                            listener.requestBannerListFailure(1002,error.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestMessageReadNum(String userId, String type) {
        ResquestManager.getInstance().iMessageApiServer().requestMessageReadNum(userId,type)
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object object, String msg) {
                        if (listener != null) {
                            // The body is passed on untyped, so the listener must know its shape.
                            listener.requestMessageReadNumSuccess(object);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.requestMessageReadNumFailure(code,msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable error) {
                        if (listener != null) {
                            listener.requestMessageReadNumFailure(1002,error.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestCleanReadMessage(String userId, String type) {
        String token = SerlinkClientApp.getInstance().getUserToken();
        ResquestManager.getInstance().iMessageApiServer().requestCleanReadMessage(userId,type)
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object object, String msg) {
                        if (listener != null) {
                            // Success hands over the server's message text, not the response body.
                            listener.requestCleanReadMessageSuccess(msg);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.requestCleanReadMessageFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable error) {
                        if (listener != null) {
                            // Exceptions end in the same failure method as server errors, told
                            // apart only by code 1002.
                            listener.requestCleanReadMessageFailure(1002,error.getMessage());
                        }
                    }
                });
    }
}
