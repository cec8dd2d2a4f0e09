/*
 * Reports whether updating a message status succeeded, or failed with a code and message.
 */
package com.dallelin.serlinkclient.me.mvp.view;

import com.dallelin.serlinkclient.base.IBaseRequestView;

public interface INotificationSettingView extends IBaseRequestView {
    void updateMeassageStatuSuccess(Object obj);
    void updateStatuSuFailure(int requestCode,String errorMsg);
}
