/*
 * Issues the tools and user-info requests and reports each result to its view as the response body
 * string. Each report is tagged with REQUEST_TOOLS (1) or REQUEST_USER_INFO (2), so one callback
 * can tell the two apart.
 */
package com.dallelin.serlinkclient.network;

import java.io.IOException;

import okhttp3.ResponseBody;

public class PersonalCenterPresenter extends BasePresent<BaseCallBack> {

    public int REQUEST_TOOLS = 1;

    public int REQUEST_USER_INFO = 2;

    public PersonalCenterPresenter(BaseCallBack view) {
        super(view);
    }

    public void requestTools() {
        NetService.requestTools(new DemoObserver(this) {
            @Override
            protected void onSuccess(ResponseBody responseBody) throws IOException {
                // string() reads the whole body into memory and can be consumed only once. The
                // IOException it may raise is declared by onSuccess.
                view.onPostSuccess(REQUEST_TOOLS, responseBody.string());
            }

            @Override
            protected void onFail(ExceptionHandle.ERROR error) {
                view.onPostFail(REQUEST_TOOLS, error);
            }
        });
    }

    public void requestUserInfo() {
        NetService.requestUserInfo(new DemoObserver(this) {
            @Override
            protected void onSuccess(ResponseBody responseBody) throws IOException {
                view.onPostSuccess(REQUEST_USER_INFO, responseBody.string());
            }

            @Override
            protected void onFail(ExceptionHandle.ERROR error) {
                view.onPostFail(REQUEST_USER_INFO, error);
            }
        });
    }


}
