package com.dallelin.serlinkclient.message.mvp.model;

/**
 * Implemented by MessageEventPresenter, which passes the call straight on to its model.
 */
public interface IMessageEventModel {

    /**
     * 标识为已读,设置未读数量-1
     * @param id 该条消息的id
     * @param userId 当前登录人员的id
     * @param isAllApp 该条消息的类型
     */
    void updateReadFlag(String id, String userId, boolean isAllApp);

}
