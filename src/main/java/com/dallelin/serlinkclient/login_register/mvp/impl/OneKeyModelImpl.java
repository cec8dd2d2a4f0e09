/*
 * Sends a one-key login request and forwards the outcome to a generic base listener. The listener
 * gets the LoginResponse on success, the server's code and message on failure, or code 1002 with
 * the exception message when the call throws. The success message is logged before the listener is
 * called.
 */
package com.dallelin.serlinkclient.login_register.mvp.impl;

import com.dallelin.serlinkclient.base.IBaseListener;
import com.dallelin.serlinkclient.bean.login.LoginResponse;
import com.dallelin.serlinkclient.login_register.mvp.model.IOneKeyLoginModel;
import com.dallelin.serlinkclient.net.body.login.LoginOneKeyBody;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;
import com.dallelin.serlinkclient.util.LoggerUtils;

public class OneKeyModelImpl implements IOneKeyLoginModel {
    private static final String TAG = OneKeyModelImpl.class.getName();
    /**
     * Typed as the base listener, so only the shared requestSuccess/requestFailure callbacks are
     * used; null is allowed and checked in every callback.
     */
    private IBaseListener listener;

    public OneKeyModelImpl(IBaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestOnKeyLogin(LoginOneKeyBody data) {
        // The body arrives already typed, so unlike the other models no cast can fail here; data
        // goes straight to the API.
        ResquestManager.getInstance().iLoginApiServer()
                .requestOneKeyLogin(data)
                .enqueue(new RequestCallback<LoginResponse>() {
                    @Override
                    protected void onSuccess(LoginResponse response, String msg) {
                        LoggerUtils.e(TAG, "onSuccess:" + msg);
                        if (listener != null) {
                            listener.requestSuccess(response);
                        }
                    }

                    @Override
                    protected void onFailure(int errCode, String errMsg) {
                        if (listener != null) {
                            listener.requestFailure(errCode, errMsg);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestFailure(1002, t.getMessage());
                        }
                    }
                });
    }
}
