/*
 * Adds separate load-more success and failure callbacks beside the inherited first-load ones.
 */
package com.dallelin.serlinkclient.base;

public interface IBaseLoadMoreListener extends IBaseListener {

    void requestLoadMoreSuccess(Object data);

    void requestLoadMoreFailure(int code, String msg);
}
