/*
 * Sends a request to update message read flags with the current user's token and relays the
 * outcome to the listener given at construction. Server failures pass their code and message
 * through unchanged. Exceptions from the call are reported as failures with code 1002 and the
 * error's message. With a null listener the request still goes out but its result is dropped.
 */
package com.dallelin.serlinkclient.message.mvp.impl;

import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.base.IBaseListener;
import com.dallelin.serlinkclient.message.mvp.model.IMessageEventModel;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;

public class MessageEventModelImpl implements IMessageEventModel {
    private IBaseListener listener;

    public MessageEventModelImpl(IBaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateReadFlag(String type,String messageId,boolean isAllRead) {
        String token = SerlinkClientApp.getInstance().getUserToken();
        ResquestManager.getInstance()
                .iMessageApiServer().updataReadFlag(token,type,messageId,isAllRead)
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object object,String msg) {
                        if (listener != null) {
                            listener.requestSuccess(object);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.requestFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable error) {
                        if (listener != null) {
                            // Exceptions reuse requestFailure, so the listener sees them only
                            // through code 1002.
                            listener.requestFailure(1002,error.getMessage());
                        }
                    }
                });
    }
}
