/*
 * Starts NetApi calls. Each call wraps the Observable so the request runs on the IO scheduler and
 * the results reach the observer on the Android main thread.
 */
package com.dallelin.serlinkclient.network;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class NetService {


    /**
     * The same NetApi instance that NetCore hands to every caller.
     */
    private static NetApi mNetApi = NetCore.getInstance().getNetApi();

    private static <RESPONSE> Observable<RESPONSE> requestHandler(Observable<RESPONSE> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //获取
    public static void requestTools(DemoObserver observer) {
        Observable<ResponseBody> observable = mNetApi.requestTools();
        // Subscribing here is what starts the request.
        requestHandler(observable).subscribe(observer);
    }

    public static void requestUserInfo(DemoObserver observer) {
        Observable<ResponseBody> observable = mNetApi.requestUserInfo();
        requestHandler(observable).subscribe(observer);
    }

}
