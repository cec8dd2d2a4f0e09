/*
 * Packs a group title and its alarms into one Serializable object, so both can travel to another
 * screen as a single extra. Serialisation also needs every list element to be Serializable, which
 * AlarmBean is.
 */
package com.dallelin.serlinkclient.bean.message;

import java.io.Serializable;
import java.util.List;

/**
 * The alarms of one event group and its title, passed to MessageEventClassActivity as
 * "message_list".
 */
public class MessageBundleData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String stationName;
    /**
     * The setter stores the given list itself, not a copy, so changes the sender makes to that
     * list afterwards are seen here.
     */
    private List<AlarmBean> alarmBeanList;

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public List<AlarmBean> getAlarmBeanList() {
        return alarmBeanList;
    }

    public void setAlarmBeanList(List<AlarmBean> alarmBeanList) {
        this.alarmBeanList = alarmBeanList;
    }
}
