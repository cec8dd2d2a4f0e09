/*
 * Minimal view contract; every screen built on BaseActivity must supply init().
 */
package com.dallelin.serlinkclient.base;

public interface IBaseView {
    void init();
}
