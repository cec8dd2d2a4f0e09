/*
 * Gathers filter choices into one mutable object: an int tab type plus six String fields for
 * company, stations, statuses, levels, classes and user. Each list-like field is a single String,
 * so joining several values into it is left to whoever sets it; this class never splits, checks or
 * trims them. Setters and getters only store and return values, and toString renders all seven
 * fields for logging or debugging.
 */
package com.dallelin.serlinkclient.event;

public class EventMessageSelect {
    /**
     * Defaults to 0 when unset, so an explicit 0 cannot be told apart from no tab chosen.
     */
    private int tabType;//标签页类型
    private String companyId;
    private String stationList;//电站列表
    private String statusList;//消警状态
    private String eventLevelList;//告警级别
    private String eventClassList;
    private String userId;

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getStationList() {
        return stationList;
    }

    public void setStationList(String stationList) {
        this.stationList = stationList;
    }

    public String getStatusList() {
        return statusList;
    }

    public void setStatusList(String statusList) {
        this.statusList = statusList;
    }

    public String getEventLevelList() {
        return eventLevelList;
    }

    public void setEventLevelList(String eventLevelList) {
        this.eventLevelList = eventLevelList;
    }

    public String getEventClassList() {
        return eventClassList;
    }

    public void setEventClassList(String eventClassList) {
        this.eventClassList = eventClassList;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Prints companyId first and tabType last, not in declaration order; an unset String prints as
     * the text null, giving for example companyId='null'.
     */
    @Override
    public String toString() {
        return "EventMessageSelect{" +
                "companyId='" + companyId + '\'' +
                ", stationList='" + stationList + '\'' +
                ", statusList='" + statusList + '\'' +
                ", eventLevelList='" + eventLevelList + '\'' +
                ", eventClassList='" + eventClassList + '\'' +
                ", userId='" + userId + '\'' +
                ", tabType=" + tabType +
                '}';
    }
}
