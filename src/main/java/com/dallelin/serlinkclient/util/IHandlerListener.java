package com.dallelin.serlinkclient.util;

/**
 * Receives the messages PublicHander handles: the message code and its obj.
 */
public interface IHandlerListener {
    void handlerSendMsg(int what, Object obj);
}
