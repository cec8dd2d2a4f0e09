/*
 * Declares the station-type and date-ranged station-list requests; StationPresenter implements
 * them by calling the API directly.
 */
package com.dallelin.serlinkclient.home.mvp.listener;

import java.util.List;

public interface StationListener {

    void requestStationType(String userId, String token, boolean isRefresh);

    void requestIdataStations(String userId, String token, String startDate, String endDate, List<String> stationIds,
                              boolean isSimple);
}
