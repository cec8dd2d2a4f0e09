/*
 * A started service that does no work of its own: it prints a line to standard output when it is
 * created, started and destroyed.
 */
package com.dallelin.serlinkclient.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UserService extends Service {

    @Override
    public void onCreate() {
        System.out.println("onCreate UserService");
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means binding to this service never yields a connection.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        System.out.println("onStartCommand UserService");

        return super.onStartCommand(intent, flags, startId);
    }


    //服务销毁的时候调用
    @Override
    public void onDestroy() {
        System.out.println("onDestroy UserService");
        super.onDestroy();
    }
}
