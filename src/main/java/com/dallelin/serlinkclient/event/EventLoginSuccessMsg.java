package com.dallelin.serlinkclient.event;

/**
 * 登录成功发送消息
 */
public class EventLoginSuccessMsg {
}
