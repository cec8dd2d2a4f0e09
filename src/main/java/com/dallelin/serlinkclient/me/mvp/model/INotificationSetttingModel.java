/*
 * Reads the message status for a type string and updates it from an object.
 */
package com.dallelin.serlinkclient.me.mvp.model;

public interface INotificationSetttingModel {
    void requestMessageStatus(String type);

    void updateMeassageStatus(Object object);
}
