/*
 * Success and failure callbacks for a message-status update; failure carries an error code and a
 * message.
 */
package com.dallelin.serlinkclient.me.mvp.listener;

import com.dallelin.serlinkclient.base.IBaseListener;

public interface INotificationSettingListener extends IBaseListener {
    void updateMeassageStatuSuccess(Object data);

    void updateStatuSuFailure(int erroCode, String msg);
}
