/*
 * Pairs an int type with a list of IdataStationsBean objects. The setter keeps the caller's List
 * reference without copying, so later changes to that list show through the getter, and an unset
 * list reads as null.
 */
package com.dallelin.serlinkclient.event;

import com.dallelin.serlinkclient.home.bean.IdataStationsBean;

import java.util.List;

public class EventUserStations {

    private int type;
    private List<IdataStationsBean> userStationsBeanList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<IdataStationsBean> getUserStationsBeanList() {
        return userStationsBeanList;
    }

    public void setUserStationsBeanList(List<IdataStationsBean> userStationsBeanList) {
        this.userStationsBeanList = userStationsBeanList;
    }
}
