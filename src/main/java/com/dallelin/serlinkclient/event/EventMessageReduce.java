package com.dallelin.serlinkclient.event;

/**
 * 告警已处理，未读消息数减少
 */
public class EventMessageReduce {
}
