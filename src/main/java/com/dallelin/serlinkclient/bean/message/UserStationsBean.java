package com.dallelin.serlinkclient.bean.message;

import com.dallelin.serlinkclient.home.bean.IdataStationsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A station of the user (old alarm screen's station filter). Same id / name / select as
 * IdataStationsBean, which the station picker sends back in EventUserStations.
 */
public class UserStationsBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * The picker's stations as UserStationsBean; null gives an empty list.
     */
    public static List<UserStationsBean> fromIdataStations(List<IdataStationsBean> stations) {
        List<UserStationsBean> result = new ArrayList<>();
        if (stations != null) {
            for (IdataStationsBean station : stations) {
                UserStationsBean bean = new UserStationsBean();
                bean.setId(station.getId());
                bean.setName(station.getName());
                bean.setSelect(station.isSelect());
                result.add(bean);
            }
        }
        return result;
    }
}
