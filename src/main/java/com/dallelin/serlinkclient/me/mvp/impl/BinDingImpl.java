/*
 * Sends the two phone-rebinding requests, replacing the phone number and asking for an SMS code,
 * and relays each outcome to the listener given at construction. Both methods read the current
 * user token from the application singleton, cast the untyped argument to the body the endpoint
 * expects, and enqueue the call so results arrive later through the callback. Each callback checks
 * the listener for null, and a thrown exception is reported as failure code 404 with the
 * throwable's message.
 */
package com.dallelin.serlinkclient.me.mvp.impl;

import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.me.mvp.listener.IBinDingListener;
import com.dallelin.serlinkclient.me.mvp.model.IBinDingModel;
import com.dallelin.serlinkclient.net.body.login.ForgetPasswdBody;
import com.dallelin.serlinkclient.net.body.login.SmsCodeBody;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;

public class BinDingImpl implements IBinDingModel {
    /**
     * Receives every result; it may be null, in which case results are dropped.
     */
    private IBinDingListener listener;

    public BinDingImpl(IBinDingListener listener) {
        this.listener = listener;
    }

    /**
     *  更换手机号
     * @param object
     */
    @Override
    public void changePhone(Object object) {
        String  usertoken = SerlinkClientApp.getInstance().getUserToken();
        // The argument must be a ForgetPasswdBody; any other type makes the cast throw
        // ClassCastException before the request is sent.
        ResquestManager.getInstance().iMeAPiServer().changePhone(usertoken,(ForgetPasswdBody) object  ).enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object s, String msg) {
                if (listener != null) {
                    listener.changePhoneSuccess(msg);
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                if (listener != null) {
                    listener.changePhoneError(errorCode,errorMessage);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    // Exceptions go to the generic requestFailure rather than changePhoneError, so
                    // the listener handles them apart from server-reported change failures.
                    listener.requestFailure(404, t.getMessage());
                }
            }
        });
    }

    /**
     * 请求网络获取验证码
     * @param object
     */
    @Override
    public void requestSmsCode(Object object) {
        String  usertoken = SerlinkClientApp.getInstance().getUserToken();
        // The argument must be a SmsCodeBody; the untyped success payload is passed to the
        // listener as is.
        ResquestManager.getInstance().iMeAPiServer().requestSmsCode(usertoken,(SmsCodeBody) object  ).enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object s, String msg) {
                if (listener != null) {
                    listener.requestSuccess(s);
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                if (listener != null) {
                    listener.requestFailure(errorCode,errorMessage);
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
}
