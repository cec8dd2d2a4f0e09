/*
 * Fetches the tool icon list for the current user and hands it, or the failure details, to a
 * generic listener. The token is read at call time and the request is enqueued, so results arrive
 * later through the callback.
 */
package com.dallelin.serlinkclient.me.mvp.impl;

import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.base.IBaseListener;
import com.dallelin.serlinkclient.me.bean.ToolsIconBean;
import com.dallelin.serlinkclient.me.mvp.model.IToosModel;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;

import java.util.List;

public class ToolsImpl  implements IToosModel{
    /**
     * May be null; each callback then skips it, so results are lost rather than causing an error.
     */
    private IBaseListener listener;

    public ToolsImpl(IBaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void requesttools() {
        String  usertoken = SerlinkClientApp.getInstance().getUserToken();
        ResquestManager.getInstance().iMeAPiServer().requestTools(usertoken).enqueue(new RequestCallback<List<ToolsIconBean>>() {
            @Override
            protected void onSuccess(List<ToolsIconBean> t, String msg) {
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
                    // Any thrown exception is reported as failure code 404 with the throwable's
                    // message.
                    listener.requestFailure(404, t.getMessage());
                }
            }
        });
    }
}
