package com.dallelin.serlinkclient;

/**
 * Custom content of a push message: {"id": ..., "type": "2" alarm | "3" service order}.
 */
public class MessageReviceBean {
    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
