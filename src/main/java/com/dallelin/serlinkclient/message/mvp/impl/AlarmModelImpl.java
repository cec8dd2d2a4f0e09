/*
 * Fetches alarm records from the message API, groups them on a worker thread by station and by
 * object (ObjId followed by ObjType), and posts the grouped result as message 33 to a PublicHander
 * whose listener is this object, so handlerSendMsg caches the lists and notifies the
 * IAlarmListener. Other calls fetch filter options and station lists, update an alarm's read flag,
 * and turn a submitted filter selection into request parameters. The switch*Induce methods replay
 * the lists cached by the last handlerSendMsg and pass empty lists before any result has arrived.
 * After removeHandleMessage, later grouping results are dropped instead of delivered.
 */
package com.dallelin.serlinkclient.message.mvp.impl;

import android.os.Message;

import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.bean.message.AlarmBean;
import com.dallelin.serlinkclient.bean.message.AlarmFilterBean;
import com.dallelin.serlinkclient.bean.message.AlarmMultiLv1;
import com.dallelin.serlinkclient.bean.message.AlarmMultiLv2;
import com.dallelin.serlinkclient.bean.message.UserStationsBean;
import com.dallelin.serlinkclient.message.mvp.listaner.IAlarmListener;
import com.dallelin.serlinkclient.message.mvp.model.IAlarmModel;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;
import com.dallelin.serlinkclient.util.IHandlerListener;
import com.dallelin.serlinkclient.util.LoggerUtils;
import com.dallelin.serlinkclient.util.PublicHander;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlarmModelImpl implements IAlarmModel, IHandlerListener {

    private final static String TAG = AlarmModelImpl.class.getName();

    /**
     * Receives every success and failure; each callback checks it for null first.
     */
    private IAlarmListener listener;
    /**
     * Carries grouped results from the worker thread back to handlerSendMsg; only the constructor
     * creates it, and once removeHandleMessage sets it to null no later result is delivered.
     */
    private PublicHander publicHander;
    /**
     * One representative AlarmBean per object group, replaced by the list in each message 33; the
     * list previously held is cleared at that point.
     */
    private List<AlarmBean> eventList = new ArrayList<>();
    /**
     * Maps the key built by eventCombination (ObjId text followed by ObjType text) to every alarm
     * of that object.
     */
    private Map<String, List<AlarmBean>> eventClassMap; //事件
    /**
     * Maps a station id to that station's own map from object key to alarms.
     */
    private Map<Integer, Object> stationBundleMap; //站点
    /**
     * One AlarmMultiLv1 per station whose sub-items hold one AlarmMultiLv2 per single alarm.
     */
    private ArrayList stationList = new ArrayList<>();
    /**
     * One AlarmMultiLv1 per station whose sub-items hold one AlarmMultiLv2 per object group, with
     * counts.
     */
    private ArrayList allList = new ArrayList<>();
    /**
     * Filter parameters built by onScreenSubmitClick; the same map instance is cleared and
     * refilled on each submit and is the one handed to the listener.
     */
    private Map<String, String> selectParams = new HashMap<>();

    /**
     * Registers this object as the handler's listener so that message 33 comes back to
     * handlerSendMsg.
     */
    public AlarmModelImpl(IAlarmListener listener) {
        this.listener = listener;
        if (publicHander == null) {
            publicHander = new PublicHander();
        }
        publicHander.setHandlerListener(this);
    }

    @Override
    public void requestList(Map<String, String> params) {
        String token = SerlinkClientApp.getInstance().getUserToken();
        ResquestManager.getInstance().iMessageApiServer().
            requestAlarmList(token, params).enqueue(new RequestCallback<List<AlarmBean>>() {
            @Override protected void onSuccess(List<AlarmBean> body, String msg) {
                // The grouping runs on a new thread; its result reaches the listener only through
                // message 33 and handlerSendMsg, not from this callback.
                new Thread(() -> analysisAlarms(body)).start();
            }

            @Override protected void onFailure(int errCode, String errMessage) {
                if (listener != null) {
                    listener.requestFailure(errCode, errMessage);
                }
            }

            @Override protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestFailure(1002, t.getMessage());
                }
            }
        });
    }

    /**
     * Sends the read flag for one alarm and passes the server's body straight to the listener;
     * exceptions become code 1002.
     */
    @Override public void updateReadFlag(String alarmId, String username, boolean isRead) {
        String token = SerlinkClientApp.getInstance().getUserToken();
        ResquestManager.getInstance().iMessageApiServer().
            updataReadFlag(token, alarmId, username, isRead).
            enqueue(new RequestCallback<Object>() {
                @Override protected void onSuccess(Object body, String msg) {
                    if (listener != null) {
                        listener.updateReadFlagSuccess(body);
                    }
                }

                @Override protected void onFailure(int errCode, String errMessage) {
                    if (listener != null) {
                        listener.updateReadFailure(errCode, errMessage);
                    }
                }

                @Override protected void onException(Throwable t) {
                    if (listener != null) {
                        listener.updateReadFailure(1002, t.getMessage());
                    }
                }
            });
    }

    /**
     * Loads the filter groups shown on the filter screen and adds a lookup map from each group's
     * order number to the group.
     */
    @Override public void requestMessageSelectList() {
        String token = SerlinkClientApp.getInstance().getUserToken();
        ResquestManager.getInstance().
            iMessageApiServer().
            requestMessageSelectList(token).
            enqueue(new RequestCallback<List<AlarmFilterBean>>() {
                @Override protected void onSuccess(List<AlarmFilterBean> body, String msg) {
                    // A null or empty list counts as a failure with code 1004 and the server
                    // message.
                    if (body == null || body.size() <= 0) {
                        if (listener != null) {
                            listener.requestSelectListFailure(1004, msg);
                        }
                    } else {
                        Map<String, Object> resultMap = new HashMap<>();
                        // Keyed by getOrderNum; if two groups share an order number, the later one
                        // in the list replaces the earlier.
                        Map<Integer, AlarmFilterBean> eventTypeMap = new HashMap<>();
                        for (int i = 0; i < body.size(); i++) {
                            AlarmFilterBean bean = body.get(i);
                            eventTypeMap.put(bean.getOrderNum(), bean);
                        }
                        resultMap.put("alarm_select", body);
                        // onScreenSubmitClick reads this map back under the same
                        // "alarm_select_event_type" key to find each group's title.
                        resultMap.put("alarm_select_event_type", eventTypeMap);
                        if (listener != null) {
                            listener.requestSelectListSuccess(resultMap);
                        }
                    }
                }

                @Override protected void onFailure(int errCode, String errMessage) {
                    if (listener != null) {
                        listener.requestSelectListFailure(errCode, errMessage);
                    }
                }

                @Override protected void onException(Throwable t) {
                    if (listener != null) {
                        listener.requestSelectListFailure(1002, t.getMessage());
                    }
                }
            });
    }

    /**
     * Loads the stations available for the given todType and todId; the listener gets the beans in
     * server order.
     */
    @Override public void requestIdataStations(String todType, String todId) {
        String token = SerlinkClientApp.getInstance().getUserToken();
        ResquestManager.getInstance().iMessageApiServer().
            requestIdataStations(token, todType, todId).
            enqueue(new RequestCallback<List<UserStationsBean>>() {
                @Override protected void onSuccess(List<UserStationsBean> body, String msg) {
                    // A null or empty list counts as a failure with code 1004, as in
                    // requestMessageSelectList.
                    if (body != null && body.size() > 0) {
                        List<UserStationsBean> resultList = new ArrayList<>();
                        for (UserStationsBean bean : body) {
                            bean.setName(bean.getName());
                            resultList.add(bean);
                        }
                        if (listener != null) {
                            listener.requestIdataStationsSuccess(resultList);
                        }
                    } else {
                        if (listener != null) {
                            listener.requestIdataStationsFailure(1004, msg);
                        }
                    }
                }

                @Override protected void onFailure(int errCode, String errMessage) {
                    if (listener != null) {
                        listener.requestIdataStationsFailure(errCode, errMessage);
                    }
                }

                @Override protected void onException(Throwable t) {
                    if (listener != null) {
                        listener.requestIdataStationsFailure(1002, t.getMessage());
                    }
                }
            });
    }

    /**
     * Expects the keys "alarm_select_stations", "alarm_select_event" and
     * "alarm_select_event_type"; the last one must be the map built by requestMessageSelectList.
     */
    @Override public void onScreenSubmitClick(Map<String, Object> result) {
        // Clearing first means a filter key set by an earlier submit is absent unless this submit
        // sets it again.
        selectParams.clear();
        List<UserStationsBean> stations = (List<UserStationsBean>) result.get("alarm_select_stations");
        if (stations != null && stations.size() > 0) {
            recombinationStations(stations);
        } else {
            // With no station chosen, stationList is still sent, as an empty string.
            selectParams.put("stationList", "");
        }
        List<AlarmFilterBean> eventList = (List<AlarmFilterBean>) result.get("alarm_select_event");
        Map<Integer, AlarmFilterBean> eventTypeMap = (Map<Integer, AlarmFilterBean>) result.get("alarm_select_event_type");
        recombinationEvent(eventList, eventTypeMap);
        if (listener != null) {
            listener.requestOnSubmitClick(selectParams);
        }
    }

    /**
     * Joins station ids with commas and no trailing comma; ids 12, 5 and 9 give "12,5,9", and a
     * single id 4 gives "4".
     */
    private void recombinationStations(List<UserStationsBean> stations) {
        StringBuffer buffer = new StringBuffer();
        int len = stations.size();
        for (int i = 0; i < len; i++) {
            UserStationsBean bean = stations.get(i);
            if (i != len - 1) {
                buffer.append(bean.getId()).append(",");
            } else {
                buffer.append(bean.getId());
            }
        }
        selectParams.put("stationList", buffer.toString());
    }

    /**
     * For each chosen filter group, finds the group with the same order number in eventTypeMap and
     * files its selected codes under a key picked by that group's title: "状态" gives statusList,
     * "级别" gives eventLevelList, "类型" gives eventClassList.
     */
    private void recombinationEvent(List<AlarmFilterBean> eventList, Map<Integer, AlarmFilterBean> eventTypeMap) {
        for (int i = 0; i < eventList.size(); i++) {
            AlarmFilterBean bean = eventList.get(i);
            // Null entries in the chosen list are skipped.
            if (bean == null) {
                continue;
            }
            for (Map.Entry<Integer, AlarmFilterBean> entry : eventTypeMap.entrySet()) {
                AlarmFilterBean value = entry.getValue();
                if (bean.getOrderNum() != value.getOrderNum()) {
                    continue;
                }
                // A title other than these three adds no parameter.
                switch (value.getTitle()) {
                    case "状态":
                        selectParams.put("statusList", eventIds(bean.getItems()));
                        break;
                    case "级别":
                        selectParams.put("eventLevelList", eventIds(bean.getItems()));
                        break;
                    case "类型":
                        selectParams.put("eventClassList", eventIds(bean.getItems()));
                        break;
                }
                // only the first matching filter type is used
                break;
            }
        }
    }

    /**
     * Joins the codes of items whose isSelect is true, comma separated; items A (selected), B
     * (not) and C (selected) give "A,C".
     */
    private String eventIds(List<AlarmFilterBean.ItemsBean> items) {
        // A null or empty item list, like a list with nothing selected, yields an empty string.
        if (items == null || items.size() == 0) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        int size = items.size();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            AlarmFilterBean.ItemsBean bean = items.get(i);
            if (bean.isSelect()) {
                list.add(bean.getCode());
            }
        }
        for (int j = 0; j < list.size(); j++) {
            // Only the last code is written without a trailing comma, so a single selected code
            // comes out alone.
            if (list.size() == 1 || j == list.size() - 1) {
                buffer.append(list.get(j));
            } else {
                buffer.append(list.get(j)).append(",");
            }
        }
        return buffer.toString();
    }

    /**
     * Hands over the cached per-alarm station list; before the first result this is the empty list
     * made at construction.
     */
    @Override public void switchStationInduce() {
        if (listener != null) {
            LoggerUtils.e(TAG, "switchStationInduce()");
            listener.stationDatas(stationList);
        }
    }

    /**
     * Hands over the cached representative events, sorted by AlarmBean's own ordering.
     */
    @Override public void switchEventInduce() {
        if (listener != null) {
            LoggerUtils.e(TAG, "switchEventInduce()");
            listener.eventDatas(eventList);
        }
    }

    /**
     * Hands over the cached per-station lists with per-object sub-items.
     */
    @Override public void switchStationAndEventInduce() {
        if (listener != null) {
            LoggerUtils.e(TAG, "switchStationAndEventInduce()");
            listener.stationAndEventDatas(allList);
        }
    }

    @SuppressWarnings("ALL")
    private void analysisAlarms(List<AlarmBean> alarms) {
        // Skips all grouping work if removeHandleMessage has already run.
        if (publicHander == null) {
            return;
        }
        Map<String, Object> map = polymerizationMap(alarms);
        Map<Integer, List<AlarmBean>> stationMap = (Map<Integer, List<AlarmBean>>) map.get("station"); //站点
        Map<String, List<AlarmBean>> eventMap = (Map<String, List<AlarmBean>>) map.get("event"); //事件
        List<AlarmBean> event_result = events(eventMap);
        Map<String, Object> allMap = stationAndTotalList(stationMap);
        Map<Integer, Object> station_bundle = (Map<Integer, Object>) allMap.get("station_bundle");
        ArrayList station_total = (ArrayList) allMap.get("station_total");
        ArrayList total = (ArrayList) allMap.get("total");
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("event", event_result);
        resultMap.put("event_class", eventMap);
        resultMap.put("default_data", alarms);
        resultMap.put("total", total);
        resultMap.put("confirm_status", map.get("confirm_status"));
        resultMap.put("relieve_status", map.get("relieve_status"));
        resultMap.put("station_total", station_total);
        resultMap.put("station_bundle", station_bundle);
        // The field is read once more into a local, because removeHandleMessage can set it to null
        // while the grouping above is running.
        PublicHander handler = publicHander;
        if (handler == null) {
            return;
        }
        // Clears any message 33 still queued, so an older result is not handled after this newer
        // one.
        handler.removeMessages(33);
        Message message = Message.obtain();
        message.what = 33;
        message.obj = resultMap;
        handler.sendMessage(message);
    }

    /**
     * One pass over the alarms groups them by station id and by object key and counts those with
     * confirm status "未确认" and relieve status "未解除". For example, three alarms at station 1 with
     * two unconfirmed give stations {1: [a, b, c]} and confirm_status 2.
     */
    private Map<String, Object> polymerizationMap(List<AlarmBean> alarmsBean) {
        Map<String, Object> polymerizationMap = new HashMap<>();
        Map<Integer, List<AlarmBean>> stations = new HashMap<>();
        HashMap<String, List<AlarmBean>> events = new HashMap<>();
        int confirm_status = 0;
        int relieve_status = 0;
        for (AlarmBean bean : alarmsBean) {
            if (stations.containsKey(bean.getStation())) {
                stations.get(bean.getStation()).add(bean);
            } else {
                List<AlarmBean> list = new ArrayList<>();
                list.add(bean);
                stations.put(bean.getStation(), list);
            }
            if (bean.getConfirmStatus().equals("未确认")) {
                confirm_status++;
            }
            if (bean.getRelieveStatus().equals("未解除")) //未解除
            {
                relieve_status++;
            }
            eventCombination(bean, events);
        }
        polymerizationMap.put("station", stations);
        polymerizationMap.put("event", events);
        // The counts are stored as Integer objects and unboxed again by the int casts in
        // handlerSendMsg.
        polymerizationMap.put("confirm_status", confirm_status);
        polymerizationMap.put("relieve_status", relieve_status);
        return polymerizationMap;
    }

    /**
     * Appends the bean to the list under a key made of getObjId text followed by getObjType text,
     * so objId 15 with objType 2 files under "152".
     */
    private void eventCombination(AlarmBean bean, Map<String, List<AlarmBean>> events) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(bean.getObjId()).append(bean.getObjType());
        if (events.containsKey(buffer.toString())) {
            events.get(buffer.toString()).add(bean);
        } else {
            List<AlarmBean> list = new ArrayList<>();
            list.add(bean);
            events.put(buffer.toString(), list);
        }
    }

    /**
     * Produces one entry per object group: the group's first bean, with the group size and its
     * unconfirmed and unrelieved counts written onto it.
     */
    private List<AlarmBean> events(Map<String, List<AlarmBean>> eventMap) {
        List<AlarmBean> events = new ArrayList<>();
        for (Map.Entry<String, List<AlarmBean>> entry : eventMap.entrySet()) {
            List<AlarmBean> value = entry.getValue();
            if (value.isEmpty()) {
                continue;
            }
            int confirmStatusTotal = 0;
            int relieveStatusTotal = 0;
            for (AlarmBean bean : value) {
                if (bean.getConfirmStatus().equals("未确认")) {
                    confirmStatusTotal++;
                }
                if (bean.getRelieveStatus().equals("未解除")) //未解除
                {
                    relieveStatusTotal++;
                }
            }
            // The count setters change that bean itself, so it shows the group totals wherever it
            // appears, including in default_data and event_class. A group of 4 alarms with 1
            // unconfirmed and 3 unrelieved gives it size 4, confirm total 1 and relieve total 3.
            AlarmBean bean = value.get(0);
            bean.setSize(value.size());
            bean.setConfirmStatusTotal(confirmStatusTotal);
            bean.setRelieveStatusTotal(relieveStatusTotal);
            events.add(bean);
        }
        // Sorted by AlarmBean's natural ordering, so AlarmBean has to be Comparable.
        Collections.sort(events);
        return events;
    }

    /**
     * For each station builds two views and a per-station event map. Stations appear in HashMap
     * order, so the order of the lists is not defined by station id.
     */
    private Map<String, Object> stationAndTotalList(Map<Integer, List<AlarmBean>> map) {
        Map<String, Object> resultMap = new HashMap<>();
        ArrayList all_total_list = new ArrayList<>();
        ArrayList station_total_list = new ArrayList<>();

        Map<Integer, Object> stationBundleMap = new HashMap<>();
        for (Map.Entry<Integer, List<AlarmBean>> entry : map.entrySet()) //站点
        {
            List<AlarmBean> value = entry.getValue();
            if (value.isEmpty()) {
                continue;
            }
            AlarmBean first_alarm_station_bean = value.get(0);
            // Its total is the station's alarm count; its sub-items, added below, are one per
            // object group.
            AlarmMultiLv1 all_multi_lv1 = new AlarmMultiLv1();
            all_multi_lv1.setAlarmBean(first_alarm_station_bean);
            all_multi_lv1.setTotal(value.size());
            // Its sub-items are one per single alarm, each with all counts set to 0; its counts
            // are set after the loop.
            AlarmMultiLv1 station_multi_lv1 = new AlarmMultiLv1();
            station_multi_lv1.setAlarmBean(first_alarm_station_bean);
            Map<String, List<AlarmBean>> events = new HashMap<>(); //事件
            if (!value.isEmpty()) {
                int total = 0;
                int confirm_status = 0;
                int relieve_status = 0;
                for (AlarmBean bean : value) {
                    total++;
                    if (bean.getConfirmStatus().equals("未确认")) {
                        confirm_status++;
                    }
                    if (bean.getRelieveStatus().equals("未解除")) //未解除
                    {
                        relieve_status++;
                    }
                    AlarmMultiLv2 aMultiLv2 = new AlarmMultiLv2();
                    aMultiLv2.setAlarmBean(bean);
                    aMultiLv2.setConfirmStatusTotal(0);
                    aMultiLv2.setRelieveStatusTotal(0);
                    aMultiLv2.setTotal(0);
                    station_multi_lv1.addSubItem(aMultiLv2);
                    eventCombination(bean, events);
                }
                // Because the outer map is grouped by station, the first alarm's station equals
                // this entry's key.
                stationBundleMap.put(first_alarm_station_bean.getStation(), events);
                LoggerUtils.e(TAG, "聚合时候的站点ID：" + first_alarm_station_bean.getStation());
                // Collapses the station's alarms per object into one AlarmMultiLv2 carrying that
                // object's unconfirmed, unrelieved and total counts.
                for (Map.Entry<String, List<AlarmBean>> sub_entry : events.entrySet()) { //聚合站点与事件
                    List<AlarmBean> sub_value = sub_entry.getValue();
                    if (sub_value.isEmpty()) {
                        continue;
                    }
                    int unconfirmed = 0;
                    int unrelieved = 0;
                    for (AlarmBean bean : sub_value) {
                        if (bean.getConfirmStatus().equals("未确认")) {
                            unconfirmed++;
                        }
                        if (bean.getRelieveStatus().equals("未解除")) //未解除
                        {
                            unrelieved++;
                        }
                    }
                    AlarmMultiLv2 sub_all_multi_lv2 = new AlarmMultiLv2();
                    AlarmBean bean = sub_value.get(0);
                    sub_all_multi_lv2.setAlarmBean(bean);
                    sub_all_multi_lv2.setConfirmStatusTotal(unconfirmed);
                    sub_all_multi_lv2.setRelieveStatusTotal(unrelieved);
                    sub_all_multi_lv2.setTotal(sub_value.size());
                    all_multi_lv1.addSubItem(sub_all_multi_lv2);
                }
                // Both station views get the same unconfirmed and unrelieved counts; total equals
                // value.size(), which all_multi_lv1 already received earlier.
                station_multi_lv1.setConfirmStatusTotal(confirm_status);
                station_multi_lv1.setRelieveStatusTotal(relieve_status);
                station_multi_lv1.setTotal(total);
                station_total_list.add(station_multi_lv1);

                all_multi_lv1.setConfirmStatusTotal(confirm_status);
                all_multi_lv1.setRelieveStatusTotal(relieve_status);
                all_total_list.add(all_multi_lv1);
            }
        }

        resultMap.put("total", all_total_list);
        resultMap.put("station_bundle", stationBundleMap);
        resultMap.put("station_total", station_total_list);
        return resultMap;
    }

    /**
     * Drops any queued result and releases the handler. Only the constructor creates a handler, so
     * this instance cannot deliver grouping results again.
     */
    public void removeHandleMessage() {
        if (publicHander != null) {
            publicHander.removeMessages(33);
            publicHander = null;
        }
    }

    /**
     * Takes message 33 from the handler, replaces the cached lists, and calls the listener in a
     * fixed order: eventClassMapDatas, stationBundleMapDatas, confirmAndRelieve, and
     * requestSuccess last.
     */
    @SuppressWarnings("ALL") @Override public void handlerSendMsg(int msgWhat, Object obj) {
        if (msgWhat == 33) {
            Map<String, Object> resultMap = (Map<String, Object>) obj;
            // clear() empties the old list object before the field is replaced, so a list handed
            // out earlier by switchEventInduce becomes empty too.
            eventList.clear();
            eventList = (List<AlarmBean>) resultMap.get("event");
            if (!eventList.isEmpty()) {
                LoggerUtils.e(TAG, "eventList.size:" + eventList.size());
            }
            Collections.sort(eventList);
            eventClassMap = (Map<String, List<AlarmBean>>) resultMap.get("event_class");
            if (eventClassMap != null) {
                LoggerUtils.e(TAG, "handlerSendMsg.eventClassMap.size:" + eventClassMap.size());
            }
            if (listener != null) {
                listener.eventClassMapDatas(eventClassMap);
            }

            stationBundleMap = (Map<Integer, Object>) resultMap.get("station_bundle");
            if (stationBundleMap != null) {
                LoggerUtils.e(TAG, "handlerSendMsg.stationBundleMap.size:" + stationBundleMap.size());
            }
            if (listener != null) {
                listener.stationBundleMapDatas(stationBundleMap);
            }
            // Unboxes the Integer counts stored by polymerizationMap; both keys are always present
            // in maps built by analysisAlarms.
            int confirm_status = (int) resultMap.get("confirm_status");
            int relieve_status = (int) resultMap.get("relieve_status");
            LoggerUtils.e(TAG, "confirmStatus:" + confirm_status + ",relieveStatus:" + relieve_status);
            if (listener != null) {
                listener.confirmAndRelieve(confirm_status, relieve_status);
            }

            // As with eventList, the list previously handed out by switchStationAndEventInduce is
            // emptied before the field takes the new list.
            allList.clear();
            allList = (ArrayList) resultMap.get("total");
            if (!allList.isEmpty()) {
                LoggerUtils.e(TAG, "handlerSendMsg.allList.size:" + allList.size());
            }

            // The list previously handed out by switchStationInduce is emptied the same way before
            // being replaced.
            stationList.clear();
            stationList = (ArrayList) resultMap.get("station_total");
            if (!stationList.isEmpty()) {
                LoggerUtils.e(TAG, "handlerSendMsg.stationAllList.size:" + stationList.size());
            }
            // The server's original list in server order; its first-of-group beans carry the
            // counts written by events().
            List<AlarmBean> defaultData = (List<AlarmBean>) resultMap.get("default_data");
            if (listener != null) {
                listener.requestSuccess(defaultData);
            }
        }
    }
}
