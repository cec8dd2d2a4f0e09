/*
 * Submits a feedback form for the current user and passes the server's Integer result, or the
 * failure code and message, to a generic listener. The request runs asynchronously through
 * enqueue, and a thrown exception is reported as failure code 404 with the throwable's message.
 */
package com.dallelin.serlinkclient.me.mvp.impl;

import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.base.IBaseListener;
import com.dallelin.serlinkclient.me.mvp.model.IFeedbackModel;
import com.dallelin.serlinkclient.net.body.login.SaveFeedbackBody;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;

public class FeedbackModelImpl implements IFeedbackModel {
    private IBaseListener listener;

    public FeedbackModelImpl(IBaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void saveFeedback(Object object) {
        String usertoken = SerlinkClientApp.getInstance().getUserToken();
        // The argument must be a SaveFeedbackBody or the cast throws before anything is enqueued;
        // the token comes from the application singleton at call time.
        ResquestManager.getInstance().iMeAPiServer().requestSaveFeedback(usertoken, (SaveFeedbackBody) object).enqueue(new RequestCallback<Integer>() {
            @Override
            protected void onSuccess(Integer n, String msg) {
                if (listener != null) {
                    listener.requestSuccess(n);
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
