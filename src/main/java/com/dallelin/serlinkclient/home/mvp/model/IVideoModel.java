/*
 * Requests the video URL list for a gascompcode and stationcode pair; VideoPresenter implements
 * it.
 */
package com.dallelin.serlinkclient.home.mvp.model;

public interface IVideoModel {

    void requestVideoUrlList(String gascompcode, String stationcode);
}
