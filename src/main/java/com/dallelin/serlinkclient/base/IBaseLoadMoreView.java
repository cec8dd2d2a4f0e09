/*
 * View side of paging: adds load-more results to IBaseRequestView's request callbacks.
 */
package com.dallelin.serlinkclient.base;

public interface IBaseLoadMoreView extends IBaseRequestView{

    void requestLoadMoreSuccess(Object data);

    void requestLoadMoreFailure(int code, String msg);
}
