/*
 * Request view that can also display a loading message text.
 */
package com.dallelin.serlinkclient.me.mvp.view;

import com.dallelin.serlinkclient.base.IBaseRequestView;

public interface IUpUserInfoView extends IBaseRequestView {
    void requestLoading(String message);
}
