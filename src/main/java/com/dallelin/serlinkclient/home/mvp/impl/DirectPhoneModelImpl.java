/*
 * Requests direct-phone data for an id and reports the outcome to a listener. It reads the current
 * user token from the app singleton, sends it with the id through the home API service, and
 * enqueues the call so the result comes back in callbacks. Success passes the parsed bean on,
 * while server failures and exceptions both reach the failure callback.
 */
package com.dallelin.serlinkclient.home.mvp.impl;

import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.home.bean.DirecPhoneBean;
import com.dallelin.serlinkclient.home.mvp.listener.IDirectPhoneListener;
import com.dallelin.serlinkclient.home.mvp.model.IDirectPhoneModel;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;

/**
 * Description:直连电话请求
 */
public class DirectPhoneModelImpl implements IDirectPhoneModel {
    /**
     * May be null; each callback checks it first, so with no listener a response is simply
     * dropped.
     */
    private IDirectPhoneListener listener;

    public DirectPhoneModelImpl(IDirectPhoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestDirectPhone(String id) {
        // Read on every request, so the token reflects the login state at the moment of the call.
        String userToken = SerlinkClientApp.getInstance().getUserToken();

        ResquestManager.getInstance().iHomeApiServer().requestDirectphone(userToken,id)
                .enqueue(new RequestCallback<DirecPhoneBean>() {
                    @Override
                    protected void onSuccess(DirecPhoneBean result, String msg) {
                        if (listener != null) {
                            listener.requestDirectPhoneSuccess(result);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.requestDirectPhoneFailure(code, msg);
                        }

                    }

                    @Override
                    protected void onException(Throwable e) {
                        if (listener != null) {
                            // An exception carries no server code, so 404 is sent with the
                            // exception message, which may be null; the listener receives it as it
                            // would a failure reported with code 404.
                            listener.requestDirectPhoneFailure(404, e.getMessage());
                        }

                    }
                });

    }
}
