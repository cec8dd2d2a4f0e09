/*
 * Declares the one operation that starts a direct-phone request for an id.
 */
package com.dallelin.serlinkclient.home.mvp.model;

/**
 * Description:直连电话请求
 */
public interface IDirectPhoneModel {
    void requestDirectPhone(String id);
}
