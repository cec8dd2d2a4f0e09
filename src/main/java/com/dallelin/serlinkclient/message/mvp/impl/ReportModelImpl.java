/*
 * Requests the system alarm report for a type and user with the current token, and passes the
 * ReportBean or the failure to the listener. Server errors keep their code and message; exceptions
 * become code 1002 with the error's message. When the listener is null the outcome is not
 * delivered.
 */
package com.dallelin.serlinkclient.message.mvp.impl;

import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.bean.message.ReportBean;
import com.dallelin.serlinkclient.message.mvp.listaner.IReportListener;
import com.dallelin.serlinkclient.message.mvp.model.IReportModel;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;

import java.util.HashMap;
import java.util.Map;

public class ReportModelImpl implements IReportModel {
    private IReportListener listener;

    public ReportModelImpl(IReportListener listener) {
        this.listener = listener;
    }


    @Override
    public void requestSystemAlarm(String type, String userId) {
        String token = SerlinkClientApp.getInstance().getUserToken();
        Map<String,String> map = new HashMap<>();
        map.put("x-serlink-token",token);
        map.put("osType", "2");
        map.put("userType", "1");
        map.put("version", "1.4.81");
        map.put("apiVersion", "1.1");
        ResquestManager.getInstance().iMessageApiServer().requestSystemAlarm(token,type,userId)
                .enqueue(new RequestCallback<ReportBean>() {
                    @Override
                    protected void onSuccess(ReportBean object,String msg) {
                        if (listener != null) {
                            // The ReportBean is passed on as received; the listener gets it even
                            // if it is null.
                            listener.requestSystemAlarmSuccess(object);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.requestSystemAlarmFailure(code,msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable error) {
                        if (listener != null) {
                            // 1002 is the same code every model here uses for exceptions.
                            listener.requestSystemAlarmFailure(1002,error.getMessage());
                        }
                    }
                });
    }
}
