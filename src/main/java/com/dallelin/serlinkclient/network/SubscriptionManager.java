/*
 * A process-wide, lazily created holder that keeps Disposables in one CompositeDisposable.
 */
package com.dallelin.serlinkclient.network;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SubscriptionManager {


    private static class Instance {
        private static SubscriptionManager instance = new SubscriptionManager();
    }

    public static SubscriptionManager getInstance() {
        return SubscriptionManager.Instance.instance;
    }

    private CompositeDisposable mDisposables;     //订阅成员

    private SubscriptionManager() {
        mDisposables = new CompositeDisposable();
    }


    /**
     * Null is ignored, so callers need not check for it.
     */
    public void add(Disposable disposable) {
        if (disposable != null) {
            mDisposables.add(disposable);
        }
    }


    public void addAll(Disposable... disposables) {
        if (disposables != null) {
            mDisposables.addAll(disposables);
        }
    }



    /**
     * delete removes the Disposable without disposing it, so the caller must dispose it;
     * BasePresent.detach does that right afterwards.
     */
    public void cancel(Disposable disposable) {
        if (disposable != null) {
            mDisposables.delete(disposable);
        }
    }



    /**
     * clear disposes every held Disposable and leaves the container usable for later adds.
     */
    public void cancelAll() {
        mDisposables.clear();
    }


}
