package com.dallelin.serlinkclient.event;

/**
 * 关于我们  apk版本
 */
public class EventVersion {
}
