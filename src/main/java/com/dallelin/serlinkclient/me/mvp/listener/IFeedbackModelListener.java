/*
 * Declares no methods of its own; it only names a subtype of IBaseListener.
 */
package com.dallelin.serlinkclient.me.mvp.listener;

import com.dallelin.serlinkclient.base.IBaseListener;

public interface IFeedbackModelListener extends IBaseListener {
}
