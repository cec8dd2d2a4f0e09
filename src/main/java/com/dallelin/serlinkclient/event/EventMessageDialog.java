package com.dallelin.serlinkclient.event;

/**
 * Declares an empty class with no state and only a no-argument constructor.
 */
public class EventMessageDialog {


    /**
     * 通知消息弹框参数
     */
    public EventMessageDialog() {

    }
}
