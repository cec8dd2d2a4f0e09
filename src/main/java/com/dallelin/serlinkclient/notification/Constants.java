/*
 * Holds constants for push-notification demos: a diagnosis tag name, a local notification title,
 * and six distinct int codes, 1 to 6, one for each demo action.
 */
package com.dallelin.serlinkclient.notification;

public class Constants {

    public static final String TEST_TAG_NAME = "DiagnosisTag";

    /*
     * 这里是接口演示使用，表示接口传的类型参数：
     */
    /**
     * 演示本地通知
     */
    public static final int TEST_LOCAL_NOTIFICATION = 1;
    /**
     * 演示服务器下发通知到通知栏
     */
    public static final int TEST_NOTIFICATION = 2;
    /**
     * 演示设置标签
     */
    public static final int TEST_SET_TAG = 3;
    /**
     * 演示删除标签
     */
    public static final int TEST_DEL_TAG = 4;
    /**
     * 演示设置账号
     */
    public static final int TEST_SET_ACCOUNT = 5;
    /**
     * 演示删除账号
     */
    public static final int TEST_DEL_ACCOUNT = 6;

    public static final String LOCAL_NOTIFICATION_TITLE = "localtest";


}
