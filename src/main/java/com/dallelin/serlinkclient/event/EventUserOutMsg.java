package com.dallelin.serlinkclient.event;

/**
 * 退出登录
 */
public class EventUserOutMsg {
}
