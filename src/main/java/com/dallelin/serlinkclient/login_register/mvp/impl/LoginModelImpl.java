/*
 * Sends a password login and a login SMS-code request to the login API and reports each outcome to
 * a single listener. The password login hands the full LoginResponse on success and logs the
 * server message first, while the code request passes only the message. Unlike the other models,
 * both exception paths here replace the Throwable's message with a fixed text, so the listener
 * gets failure code 1002 but never the exception detail.
 */
package com.dallelin.serlinkclient.login_register.mvp.impl;

import com.dallelin.serlinkclient.bean.login.LoginResponse;
import com.dallelin.serlinkclient.bean.login.SmsCode;
import com.dallelin.serlinkclient.login_register.mvp.listener.ILoginListener;
import com.dallelin.serlinkclient.login_register.mvp.model.ILoginModel;
import com.dallelin.serlinkclient.net.body.login.LoginByPasswordBody;
import com.dallelin.serlinkclient.net.body.login.SmsCodeBody;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;
import com.dallelin.serlinkclient.util.LoggerUtils;

public class LoginModelImpl implements ILoginModel {
    /**
     * Fully qualified class name, used as the log tag.
     */
    private static final String TAG = LoginModelImpl.class.getName();
    /**
     * Set by the constructor and possibly null; callbacks check it before each call.
     */
    private ILoginListener listener;

    public LoginModelImpl(ILoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestDefault(Object data) {
        // data must be a LoginByPasswordBody, or the cast fails before any request is made.
        ResquestManager.getInstance().iLoginApiServer()
                .requestLoginPassword((LoginByPasswordBody) data)
                .enqueue(new RequestCallback<LoginResponse>() {
                    @Override
                    protected void onSuccess(LoginResponse response, String msg) {
                        // Logs the server message before the listener is notified; the response
                        // itself is not logged.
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
                            // The exception itself is neither logged nor forwarded; a fixed
                            // message goes to the listener instead.
                            listener.requestFailure(1002, "请求失败,请稍后重试");
                        }
                    }
                });
    }

    @Override
    public void requestCode(Object data) {
        // Same login SMS-code endpoint as the phone-login model, but results go to
        // requestCodeSuccess/requestCodeFailure so they stay separate from the login outcome on
        // the same listener.
        ResquestManager.getInstance().iLoginApiServer()
                .requestSmsCodeForLogin((SmsCodeBody) data)
                .enqueue(new RequestCallback<SmsCode>() {
                    @Override
                    protected void onSuccess(SmsCode smsCode, String msg) {
                        if (listener != null) {
                            listener.requestCodeSuccess(msg);
                        }
                    }

                    @Override
                    protected void onFailure(int errCode, String errMsg) {
                        if (listener != null) {
                            listener.requestCodeFailure(errCode, errMsg);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            // Exceptions during the code request are reported through
                            // requestCodeFailure with code 1002.
                            listener.requestCodeFailure(1002, "请求失败,请稍后重试");
                        }
                    }
                });
    }
}
