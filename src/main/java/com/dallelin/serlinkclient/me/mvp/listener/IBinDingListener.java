/*
 * Callbacks for a phone change: success carries the result data, failure carries an error code and
 * a message.
 */
package com.dallelin.serlinkclient.me.mvp.listener;

import com.dallelin.serlinkclient.base.IBaseListener;

public interface IBinDingListener extends IBaseListener {
    void changePhoneSuccess(Object data);

    void changePhoneError(int erroCode, String msg);
}
