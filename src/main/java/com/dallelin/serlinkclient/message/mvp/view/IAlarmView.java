/*
 * Screen-side contract for alarm messages. Beside the base request callbacks it adds a loading
 * prompt and one method for each result the presenter forwards, and each of these mirrors an
 * IAlarmListener method with the same name and parameters.
 */
package com.dallelin.serlinkclient.message.mvp.view;

import com.dallelin.serlinkclient.base.IBaseRequestView;

public interface IAlarmView extends IBaseRequestView {

    /**
     * 请求中
     *
     * @param msg
     */
    void requestLoading(String msg);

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
