/*
 * Declares the callbacks a screen implements to receive station data or a failure code with its
 * message.
 */
package com.dallelin.serlinkclient.home.mvp.view;

import com.dallelin.serlinkclient.base.IBaseRequestView;

/**
 * Description:站点数据视图
 */
public interface IIDateView extends IBaseRequestView{

    void requestIdataStationsSuccess(Object bean);

    void requestIdataStationsFailure(int code, String msg);
}
