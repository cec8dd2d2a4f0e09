/*
 * On each received broadcast, asks NetworkHelper whether a connection exists and passes the result
 * to the activity given at construction, so it can switch its view. With no no-argument
 * constructor, it can only be registered from code, not declared in the manifest.
 */
package com.dallelin.serlinkclient.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallelin.serlinkclient.base.BaseActivity;

public class ConnectionChangeReceiver extends BroadcastReceiver {
    BaseActivity mAcitvity;

    public ConnectionChangeReceiver(BaseActivity iActivity){
        mAcitvity=iActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Boolean netType = NetworkHelper.checkConnection(context);
        mAcitvity.changeView(netType);
    }
}
