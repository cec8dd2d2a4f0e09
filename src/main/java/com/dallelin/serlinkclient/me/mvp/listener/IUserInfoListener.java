/*
 * Success and failure callbacks for a user-info update; failure carries an error code and a
 * message.
 */
package com.dallelin.serlinkclient.me.mvp.listener;

import com.dallelin.serlinkclient.base.IBaseListener;

public interface IUserInfoListener extends IBaseListener {
    void upDataInfoSuccess(Object data);

    void upDataInfoFailure(int erroCode, String msg);
}
