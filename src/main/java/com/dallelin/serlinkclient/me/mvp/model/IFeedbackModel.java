/*
 * Submits one feedback object; FeedbackPresenter implements this and passes the object to its
 * model.
 */
package com.dallelin.serlinkclient.me.mvp.model;

public interface IFeedbackModel {
    void saveFeedback(Object object);
}
