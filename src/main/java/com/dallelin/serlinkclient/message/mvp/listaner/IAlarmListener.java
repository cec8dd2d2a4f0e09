/*
 * Callbacks through which alarm data and request outcomes are reported. AlarmPresenter implements
 * every one and forwards it to the IAlarmView method of the same name while a view is attached.
 * Success methods carry an untyped Object; failures carry an int code and a message.
 */
package com.dallelin.serlinkclient.message.mvp.listaner;

import com.dallelin.serlinkclient.base.IBaseListener;

public interface IAlarmListener extends IBaseListener {
    
    void updateReadFlagSuccess(Object data);
    
    void updateReadFailure(int code, String msg);

    void stationDatas(Object data);

    void eventDatas(Object data);
    
    void stationAndEventDatas(Object data);
    
    void confirmAndRelieve(int id, int flag);
    
    void eventClassMapDatas(Object data);

    void stationBundleMapDatas(Object data);

    void requestSelectListSuccess(Object data);

    void requestSelectListFailure(int code, String msg);

    void requestIdataStationsSuccess(Object data);

    void requestIdataStationsFailure(int code, String msg);

    void requestOnSubmitClick(Object data);
}
