/*
 * Request view for a tools request, with a loading message plus success and failure callbacks.
 */
package com.dallelin.serlinkclient.me.mvp.view;

import com.dallelin.serlinkclient.base.IBaseRequestView;

public interface IMeView extends IBaseRequestView {
    void requestLoaidng(String message);
    void requestToolsSuccess(Object obj);
    void  requestToolsFailure(int errorCode,String errorMsg);

}
