/*
 * Models one alarm as it comes from the server, plus three counters that are meaningful only after
 * grouping, and defines the natural order used when sorting alarms. The fixed serialVersionUID
 * lets an alarm written into a Bundle be read back while the class stays compatible. compareTo is
 * what Collections.sort and sorted collections use, so it decides the display order of every
 * sorted alarm list.
 */
package com.dallelin.serlinkclient.bean.message;

import java.io.Serializable;

/**
 * One alarm from system/alarm (old alarm screen). Travels inside MessageBundleData, so it is
 * Serializable; sorted newest first by createdTime. size and the two *Total counts are filled in
 * locally when alarms are grouped (AlarmModelImpl).
 */
public class AlarmBean implements Serializable, Comparable<AlarmBean> {

    /**
     * Fixed at 1 so serialised alarms still read back after compatible field changes; changing it
     * makes previously serialised data fail to deserialise.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    /**
     * An Integer rather than an int, so a missing station stays null; unboxing it into an int
     * throws NullPointerException.
     */
    private Integer station;
    private String stationName;
    private String objId;
    private String objType;
    private String eventTypeName;
    private String eventLevel;
    private String eventTxt;
    private String createdTime;
    /**
     * Both statuses are kept as the server's text codes, not as booleans, so they must be compared
     * as strings.
     */
    private String confirmStatus;
    private String relieveStatus;
    private boolean readFlag;
    /**
     * size and the two status totals stay 0 until grouping code sets them; a parsed alarm on its
     * own has no meaningful value here.
     */
    private int size;
    private int confirmStatusTotal;
    private int relieveStatusTotal;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getStation() {
        return station;
    }

    public void setStation(Integer station) {
        this.station = station;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getObjType() {
        return objType;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public String getEventLevel() {
        return eventLevel;
    }

    public void setEventLevel(String eventLevel) {
        this.eventLevel = eventLevel;
    }

    public String getEventTxt() {
        return eventTxt;
    }

    public void setEventTxt(String eventTxt) {
        this.eventTxt = eventTxt;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(String confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public String getRelieveStatus() {
        return relieveStatus;
    }

    public void setRelieveStatus(String relieveStatus) {
        this.relieveStatus = relieveStatus;
    }

    public boolean isReadFlag() {
        return readFlag;
    }

    public void setReadFlag(boolean readFlag) {
        this.readFlag = readFlag;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getConfirmStatusTotal() {
        return confirmStatusTotal;
    }

    public void setConfirmStatusTotal(int confirmStatusTotal) {
        this.confirmStatusTotal = confirmStatusTotal;
    }

    public int getRelieveStatusTotal() {
        return relieveStatusTotal;
    }

    public void setRelieveStatusTotal(int relieveStatusTotal) {
        this.relieveStatusTotal = relieveStatusTotal;
    }

    /**
     * Newest first: createdTime is "yyyy-MM-dd HH:mm:ss" text, so text order is time order. A
     * missing time sorts last.
     */
    @Override
    public int compareTo(AlarmBean o) {
        // A null time becomes the empty string, which sorts before every non-empty string; because
        // the comparison below is reversed, such alarms end up last.
        String mine = createdTime == null ? "" : createdTime;
        // A null argument is treated like an alarm with no time, so comparing against null returns
        // a result instead of throwing.
        String other = o == null || o.createdTime == null ? "" : o.createdTime;
        // The operands are swapped to get descending order: if this alarm's time text is later
        // than the other's, other.compareTo(mine) is negative, so this alarm sorts first. Equal
        // times give 0, and a stable sort such as Collections.sort keeps their input order.
        return other.compareTo(mine);
    }
}
