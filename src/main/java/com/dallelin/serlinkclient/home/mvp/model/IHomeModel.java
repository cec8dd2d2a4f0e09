/*
 * Home requests, one method per call; HomePresenter implements it by passing each call to a
 * HomeModelImpl that it constructs with itself as the IHomeListener.
 */
package com.dallelin.serlinkclient.home.mvp.model;

import java.util.List;
import java.util.Map;

public interface IHomeModel {

    void requestBannerList(Map<String, String> map);

    void requestStations(String compCode, List<String> stationTypes, String applyStartDate, String applyEndDate, int page, int limit);

    void requestStationType();

    void requestCompany();

    void requestOperation(String gasCompCode);

    void requestEnergyHeat(String compCode);

    void requestDateRun(String codes, String date);
}
