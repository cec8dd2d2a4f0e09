/*
 * Callback pair for one request: success data, or failure code with message.
 */
package com.dallelin.serlinkclient.base;

public interface IBaseListener {

    void requestSuccess(Object data);

    void requestFailure(int code, String msg);
}
