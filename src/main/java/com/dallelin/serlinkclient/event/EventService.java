package com.dallelin.serlinkclient.event;

/**
 * 启动服务
 */
public class EventService {
}
