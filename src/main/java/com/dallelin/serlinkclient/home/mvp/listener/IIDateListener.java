/*
 * Declares the callbacks for a station data request: a result on success, or a code and message.
 */
package com.dallelin.serlinkclient.home.mvp.listener;

import com.dallelin.serlinkclient.base.IBaseListener;

/**
 * Description:站点数据回调
 */
public interface IIDateListener extends IBaseListener {
    void requestIdataStationsSuccess(Object bean);

    void requestIdataStationsFailure(int code, String msg);
}
