/*
 * Callback for scan results: success gets the decoded Result, failure a message, and both get a
 * type string.
 */
package com.dallelin.serlinkclient.util.qr;

import com.google.zxing.Result;

/**
 * <p> 扫码结果回调监听
 */
public interface OnRxScanerListener {

    void onSuccess(String type, Result result);

    void onFail(String type, String message);
}
