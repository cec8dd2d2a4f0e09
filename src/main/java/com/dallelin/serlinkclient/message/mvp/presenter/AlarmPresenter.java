/*
 * Sits between an IAlarmView and an AlarmModelImpl and carries calls both ways. Calls made through
 * the IAlarmModel methods are passed down to the model. Results arriving through the
 * IAlarmListener methods are passed up to the view. Each upward call is dropped once the view
 * reference is null, so results that arrive after removeView are ignored and never reach a
 * detached view.
 */
package com.dallelin.serlinkclient.message.mvp.presenter;

import com.dallelin.serlinkclient.base.BasePresenter;
import com.dallelin.serlinkclient.message.mvp.impl.AlarmModelImpl;
import com.dallelin.serlinkclient.message.mvp.listaner.IAlarmListener;
import com.dallelin.serlinkclient.message.mvp.model.IAlarmModel;
import com.dallelin.serlinkclient.message.mvp.view.IAlarmView;

import java.util.Map;

public class AlarmPresenter extends BasePresenter<IAlarmView> implements IAlarmListener, IAlarmModel {

    /**
     * Built in the constructor with this presenter; it is the target of every downward call.
     */
    private AlarmModelImpl model;

    public AlarmPresenter(IAlarmView view) {
        super(view);
        // The presenter passes itself to the model, which gives the model this presenter's
        // listener methods to call.
        model = new AlarmModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (model != null) {
            model.removeHandleMessage();
        }
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestSuccess(Object data) {
        if (mView != null) {
            mView.requestSuccess(data);
        }
    }

    @Override
    public void requestFailure(int reqCode, String errorBean) {
        if (mView != null) {
            mView.requestFailure(reqCode, errorBean);
        }
    }

    @Override
    public void requestList(Map<String, String> params) {
        if (mView != null) {
            mView.requestLoading("获取中...");
        }
        if (model != null) {
            model.requestList(params);
        }
    }

    @Override
    public void updateReadFlag(String id, String status, boolean showWait) {
        if (model != null) {
            model.updateReadFlag(id, status, showWait);
        }
    }

    @Override
    public void updateReadFlagSuccess(Object data) {
        if (mView != null) {
            mView.updateReadFlagSuccess(data);
        }
    }

    @Override
    public void updateReadFailure(int code, String msg) {
        if (mView != null) {
            mView.updateReadFailure(code, msg);
        }
    }

    @Override
    public void stationDatas(Object data) {
        if (mView != null) {
            mView.stationDatas(data);
        }
    }

    @Override
    public void eventDatas(Object data) {
        if (mView != null) {
            mView.eventDatas(data);
        }
    }

    @Override
    public void stationAndEventDatas(Object data) {
        if (mView != null) {
            mView.stationAndEventDatas(data);
        }
    }

    @Override
    public void confirmAndRelieve(int id, int flag) {
        if (mView != null) {
            mView.confirmAndRelieve(id, flag);
        }
    }

    @Override
    public void eventClassMapDatas(Object data) {
        if (mView != null) {
            mView.eventClassMapDatas(data);
        }
    }

    @Override
    public void stationBundleMapDatas(Object data) {
        if (mView != null) {
            mView.stationBundleMapDatas(data);
        }
    }

    @Override
    public void requestSelectListSuccess(Object data) {
        if (mView != null) {
            mView.requestSelectListSuccess(data);
        }
    }

    @Override
    public void requestSelectListFailure(int code, String msg) {
        if (mView != null) {
            mView.requestSelectListFailure(code, msg);
        }
    }

    @Override
    public void requestIdataStationsSuccess(Object data) {
        if (mView != null) {
            mView.requestIdataStationsSuccess(data);
        }
    }

    @Override
    public void requestIdataStationsFailure(int code, String msg) {
        if (mView != null) {
            mView.requestIdataStationsFailure(code, msg);
        }
    }

    @Override
    public void requestOnSubmitClick(Object data) {
        if (mView != null) {
            mView.requestOnSubmitClick(data);
        }
    }

    @Override
    public void requestMessageSelectList() {
        if (model != null) {
            model.requestMessageSelectList();
        }
    }

    @Override
    public void requestIdataStations(String msrId, String cmdId) {
        if (model != null) {
            model.requestIdataStations(msrId, cmdId);
        }
    }

    @Override
    public void onScreenSubmitClick(Map<String, Object> params) {
        if (model != null) {
            model.onScreenSubmitClick(params);
        }
    }

    @Override
    public void switchStationInduce() {
        if (model != null) {
            model.switchStationInduce();
        }
    }

    @Override
    public void switchEventInduce() {
        if (model != null) {
            model.switchEventInduce();
        }
    }

    @Override
    public void switchStationAndEventInduce() {
        if (model != null) {
            model.switchStationAndEventInduce();
        }
    }
}
