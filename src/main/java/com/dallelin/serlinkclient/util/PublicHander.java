/*
 * Forwards messages posted to this Android Handler to one registered listener, passing the
 * message's what code and obj payload unchanged. Only codes 9, 16 through 24, 33 and 39 are
 * forwarded, and any other code is dropped. Messages are also dropped while no listener is set.
 * The class declares no constructor, so the handler binds to the Looper of the thread that creates
 * it, and the listener callback runs on that thread.
 */
package com.dallelin.serlinkclient.util;

import android.os.Handler;
import android.os.Message;

/**
 * Handler 工具
 *
 */
public class PublicHander extends Handler {
    /**
     * Stays null until setHandlerListener is called; each case checks it first, so messages that
     * arrive before a listener is registered are discarded, not queued.
     */
    private IHandlerListener handlerListener;

    @Override
    public void handleMessage(Message msg) {
        // Each case passes its own literal, which equals msg.what; forwarding a new code needs a
        // new case here, or its messages are ignored.
        switch (msg.what) {
            case 9:
                if (handlerListener != null) {
                    handlerListener.handlerSendMsg(9, msg.obj);
                }
                break;
            case 16:
                if (handlerListener != null) {
                    handlerListener.handlerSendMsg(16, msg.obj);
                }
                break;
            case 17:
                if (handlerListener != null) {
                    handlerListener.handlerSendMsg(17, msg.obj);
                }
                break;
            case 18:
                if (handlerListener != null) {
                    handlerListener.handlerSendMsg(18, msg.obj);
                }
                break;
            case 19:
                if (handlerListener != null) {
                    handlerListener.handlerSendMsg(19, msg.obj);
                }
                break;
            case 20:
                if (handlerListener != null) {
                    handlerListener.handlerSendMsg(20, msg.obj);
                }
                break;
            case 21:
                if (handlerListener != null) {
                    handlerListener.handlerSendMsg(21, msg.obj);
                }
                break;
            case 22:
                if (handlerListener != null) {
                    handlerListener.handlerSendMsg(22, msg.obj);
                }
                break;
            case 23:
                if (handlerListener != null) {
                    handlerListener.handlerSendMsg(23, msg.obj);
                }
                break;
            case 24:
                if (handlerListener != null) {
                    handlerListener.handlerSendMsg(24, msg.obj);
                }
                break;
            case 33:

                if (handlerListener != null) {
                    handlerListener.handlerSendMsg(33, msg.obj);
                }
                break;
            case 39:
                if (handlerListener != null) {
                    handlerListener.handlerSendMsg(39, msg.obj);

                }
                break;
        }
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one, and passing null stops
     * all forwarding.
     */
    public void setHandlerListener(IHandlerListener handlerListener) {
        this.handlerListener = handlerListener;
    }

}
