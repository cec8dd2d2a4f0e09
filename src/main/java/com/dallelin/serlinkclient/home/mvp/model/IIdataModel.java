/*
 * One station request by company, station and time range; IDatePresenter passes it to
 * IDataModelImpl.
 */
package com.dallelin.serlinkclient.home.mvp.model;

public interface IIdataModel {

    void requestIdataStations(String compCode, String stationCode, String startTime,
                              String endTime, boolean isRefresh, boolean showDialog);
}
