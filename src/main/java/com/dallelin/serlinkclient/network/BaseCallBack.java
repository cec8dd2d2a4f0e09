/*
 * Receives the outcome of a request, tagged with the caller's request code.
 */
package com.dallelin.serlinkclient.network;

public interface BaseCallBack {

    void onPostSuccess(int requestCode, String data);

    void onPostFail(int requestCode, ExceptionHandle.ERROR error);

}
