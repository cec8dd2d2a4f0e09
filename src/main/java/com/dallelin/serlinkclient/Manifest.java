/*
 * Holds a custom permission name as a string constant for code that refers to it.
 */
package com.dallelin.serlinkclient;

public final class Manifest {

    public static final class permission {
        //自定义信鸽消息推送广播
        public static final String XGPUSH_RECEIVE= "com.dallelin.serlinkclient.permission.XGPUSH_RECEIVE";
    }
}
