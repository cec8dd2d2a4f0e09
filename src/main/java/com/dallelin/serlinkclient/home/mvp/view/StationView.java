/*
 * Adds the station-type request result to IBaseRequestView's callbacks; failures carry a
 * token-expiry int.
 */
package com.dallelin.serlinkclient.home.mvp.view;

import com.dallelin.serlinkclient.base.IBaseRequestView;

public interface StationView extends IBaseRequestView {


    void requestStationTypeSuccess(Object object);

    void requestStationTypeFailure(int tokenExpire, String errorMessage);
}
