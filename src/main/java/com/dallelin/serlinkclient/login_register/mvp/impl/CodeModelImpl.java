/*
 * Sends the two phone-login requests, one asking for an SMS code and one logging in with a phone
 * number and code, and relays each outcome to the listener given at construction. Each method
 * casts its untyped argument to the matching request body and enqueues the call on the login API
 * service. The callback's three outcomes map onto the listener as success, a server failure with
 * its code and message, or an exception reported as failure code 1002 with the exception's
 * message.
 */
package com.dallelin.serlinkclient.login_register.mvp.impl;

import com.dallelin.serlinkclient.bean.login.LoginResponse;
import com.dallelin.serlinkclient.bean.login.SmsCode;
import com.dallelin.serlinkclient.login_register.mvp.listener.ICodeListener;
import com.dallelin.serlinkclient.login_register.mvp.model.ICodeModel;
import com.dallelin.serlinkclient.net.body.login.LoginByPhoneBody;
import com.dallelin.serlinkclient.net.body.login.SmsCodeBody;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;

public class CodeModelImpl implements ICodeModel {
    /**
     * Set once by the constructor and may be null; each callback checks it, so with no listener
     * the results are dropped.
     */
    private ICodeListener listener;

    public CodeModelImpl(ICodeListener listener) {
        this.listener = listener;
    }

    /**
     * 请求获取验证码
     * @param data 请求数据
     */
    @Override
    public void requestDefault(Object data) {
        // The argument must be an SmsCodeBody, or the cast throws ClassCastException before any
        // request is sent.
        ResquestManager.getInstance().iLoginApiServer().requestSmsCodeForLogin((SmsCodeBody) data)
                .enqueue(new RequestCallback<SmsCode>() {
                    @Override
                    protected void onSuccess(SmsCode response, String msg) {
                        if (listener != null) {
                            // Only the message reaches the listener; the SmsCode payload is
                            // discarded.
                            listener.requestSuccess(msg);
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
                            // Throwable.getMessage may return null, so the listener can receive a
                            // null message.
                            listener.requestFailure(1002, t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestLoginByPhone(Object data) {
        // Requires a LoginByPhoneBody; the success path passes the whole LoginResponse on but
        // drops the message.
        ResquestManager.getInstance().iLoginApiServer().requestLoginByPhone((LoginByPhoneBody) data)
                .enqueue(new RequestCallback<LoginResponse>() {
                    @Override
                    protected void onSuccess(LoginResponse loginResponse, String msg) {
                        if (listener != null) {
                            listener.requestLoginByPhoneSuccess(loginResponse);
                        }
                    }

                    @Override
                    protected void onFailure(int errCode, String errMsg) {
                        if (listener != null) {
                            listener.requestLoginByPhoneFailure(errCode, errMsg);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestLoginByPhoneFailure(1002, t.getMessage());
                        }
                    }
                });
    }
}
