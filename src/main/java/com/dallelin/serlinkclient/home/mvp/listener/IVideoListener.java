/*
 * Declares no methods of its own; video callbacks are exactly those of IBaseListener.
 */
package com.dallelin.serlinkclient.home.mvp.listener;

import com.dallelin.serlinkclient.base.IBaseListener;

public interface IVideoListener extends IBaseListener {
    //BaseListener 里包含基础的回调
}
