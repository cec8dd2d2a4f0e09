/*
 * A single tools request, which ToolsPresenter passes straight to ToolsImpl.
 */
package com.dallelin.serlinkclient.me.mvp.model;

public interface IToosModel {
    void requesttools();
}
