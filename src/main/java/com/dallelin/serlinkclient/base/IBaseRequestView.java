/*
 * View that receives a request's success data or failure code and message.
 */
package com.dallelin.serlinkclient.base;

public interface IBaseRequestView extends IBaseView {
    void requestSuccess(Object data);

    void requestFailure(int code, String msg);
}
