/*
 * Success and failure callbacks for the tools request; failure carries an error code and a
 * message.
 */
package com.dallelin.serlinkclient.me.mvp.listener;

import com.dallelin.serlinkclient.base.IBaseListener;

public interface IMeListener extends IBaseListener {
    void requestToolsSuccess(Object data);

    void requestToolsFailure(int erroCode, String msg);
}
