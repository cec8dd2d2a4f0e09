/*
 * Load-more view that can also show a text loading message.
 */
package com.dallelin.serlinkclient.message.mvp.view;

import com.dallelin.serlinkclient.base.IBaseLoadMoreView;

public interface INotificationView extends IBaseLoadMoreView {
    void requestLoading(String msg);
}
