/*
 * Operations a caller can ask of the alarm data layer. AlarmPresenter implements them by
 * delegating each call to its AlarmModelImpl, and requestList also shows a loading message first.
 */
package com.dallelin.serlinkclient.message.mvp.model;

import java.util.Map;

public interface IAlarmModel {
    void requestList(Map<String, String> params);
    void updateReadFlag(String id, String status, boolean showWait);
    void switchStationInduce();
    void switchEventInduce();
    void switchStationAndEventInduce();
    void requestMessageSelectList();
    void requestIdataStations(String msrId, String cmdId);
    void onScreenSubmitClick(Map<String, Object> params);
}
