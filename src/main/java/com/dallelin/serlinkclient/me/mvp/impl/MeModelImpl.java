/*
 * Loads the data for the personal page: the current user's profile and the tool icon list, each
 * through its own enqueued request authenticated with the token read from the application
 * singleton. Profile results use the listener's generic requestSuccess and requestFailure, while
 * tool results use the dedicated requestToolsSuccess and requestToolsFailure callbacks, so the
 * listener can tell the two apart. The two requests are independent and may complete in any order.
 */
package com.dallelin.serlinkclient.me.mvp.impl;

import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.me.bean.ToolsIconBean;
import com.dallelin.serlinkclient.me.bean.UserInfoResponse;
import com.dallelin.serlinkclient.me.mvp.listener.IMeListener;
import com.dallelin.serlinkclient.me.mvp.model.IMeModl;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;

import java.util.List;

public class MeModelImpl  implements IMeModl{
    /**
     * May be null; every callback checks it and drops the result when it is.
     */
    private  IMeListener listener;
    public MeModelImpl(IMeListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestGetUserInfo() {
        String  usertoken = SerlinkClientApp.getInstance().getUserToken();
        ResquestManager.getInstance().iMeAPiServer().requestUserInfo(usertoken).enqueue(new RequestCallback<UserInfoResponse>() {
            @Override
            protected void onSuccess(UserInfoResponse response, String msg) {
                if (listener != null) {
                    listener.requestSuccess(response);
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
                    // A thrown exception, such as a network error, is turned into failure code 404
                    // with the throwable's message, which may be null.
                    listener.requestFailure(404, t.getMessage());
                }
            }
        });
    }

    @Override
    public void requestTools() {
        String  usertoken = SerlinkClientApp.getInstance().getUserToken();
        ResquestManager.getInstance().iMeAPiServer().requestTools(usertoken).enqueue(new RequestCallback<List<ToolsIconBean>>() {
            @Override
            protected void onSuccess(List<ToolsIconBean> response, String msg) {
                if (listener != null) {
                    listener.requestToolsSuccess(response);
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                if (listener != null) {
                    listener.requestToolsFailure(errorCode, errorMessage);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    // Tool exceptions stay on the tools failure path rather than the generic one.
                    listener.requestToolsFailure(404, t.getMessage());
                }
            }
        });
    }
}
