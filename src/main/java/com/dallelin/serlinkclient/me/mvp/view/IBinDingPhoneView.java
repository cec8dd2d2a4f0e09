/*
 * Reports a phone change's result to the view: a success payload, or an error code and message.
 */
package com.dallelin.serlinkclient.me.mvp.view;

import com.dallelin.serlinkclient.base.IBaseRequestView;

public interface IBinDingPhoneView extends IBaseRequestView {
    void  changePhoneSuccess(Object obj);
    void  changePhoneError(int errorCode,String errorMsg);
}
