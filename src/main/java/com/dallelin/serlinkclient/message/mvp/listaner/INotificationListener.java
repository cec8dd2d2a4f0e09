/*
 * Empty interface that adds nothing to IBaseLoadMoreListener; NotificationPresenter implements it.
 */
package com.dallelin.serlinkclient.message.mvp.listaner;

import com.dallelin.serlinkclient.base.IBaseLoadMoreListener;

public interface INotificationListener  extends IBaseLoadMoreListener {
}
