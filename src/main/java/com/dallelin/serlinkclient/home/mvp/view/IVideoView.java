/*
 * Declares no methods of its own and only inherits IBaseRequestView's callbacks.
 */
package com.dallelin.serlinkclient.home.mvp.view;

import com.dallelin.serlinkclient.base.IBaseRequestView;

public interface IVideoView extends IBaseRequestView {

}
