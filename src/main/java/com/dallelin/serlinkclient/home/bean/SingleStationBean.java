/*
 * Holds a total count, a tips text and the list of IdataStationsBean entries it was given.
 * Serializable so it can be passed in a Bundle.
 */
package com.dallelin.serlinkclient.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 分页电站列表 (business/station)
 */
public class SingleStationBean implements Serializable {
    /**
     * Gson's SerializedName maps the key "total" onto totalX. The field can be renamed safely, but
     * changing the annotation breaks parsing.
     */
    @SerializedName("total")
    private int totalX;
    private String tips;
    private List<IdataStationsBean> list;

    public int getTotalX() {
        return totalX;
    }

    public void setTotalX(int totalX) {
        this.totalX = totalX;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<IdataStationsBean> getList() {
        return list;
    }

    public void setList(List<IdataStationsBean> list) {
        this.list = list;
    }
}
