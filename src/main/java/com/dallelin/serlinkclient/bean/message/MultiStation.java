package com.dallelin.serlinkclient.bean.message;

import java.io.Serializable;
import java.util.List;

/**
 * All stations and the chosen ones, handed to the station picker in a Bundle (old alarm screen).
 */
public class MultiStation implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<UserStationsBean> adapterStations;
    private List<UserStationsBean> seletctStations;

    public List<UserStationsBean> getAdapterStations() {
        return adapterStations;
    }

    public void setAdapterStations(List<UserStationsBean> adapterStations) {
        this.adapterStations = adapterStations;
    }

    public List<UserStationsBean> getSeletctStations() {
        return seletctStations;
    }

    public void setSeletctStations(List<UserStationsBean> seletctStations) {
        this.seletctStations = seletctStations;
    }
}
