/*
 * Marker type that adds nothing beyond the IBaseListener contract.
 */
package com.dallelin.serlinkclient.me.mvp.view;

import com.dallelin.serlinkclient.base.IBaseListener;

public interface IToolsView extends IBaseListener {
}
