/*
 * Base presenter that holds a view callback and the Disposables of its requests; detach releases
 * them together.
 */
package com.dallelin.serlinkclient.network;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BasePresent<V extends BaseCallBack> {


    public static NetApi mNetApi;

    static {
        // Reading this when the class loads creates the NetCore singleton if it does not exist
        // yet.
        mNetApi = NetCore.getInstance().getNetApi();
    }

    protected V view;

    public BasePresent(V view) {
        this.view = view;
    }

    private List<Disposable> mDisposables = new ArrayList<>();

    public void detach(){
        if(view != null){
            view = null;
        }
        for(Disposable disposable : mDisposables){
            // It is removed from the shared manager first, which does not dispose it, and then it
            // is disposed here.
            if(!disposable.isDisposed()){
                SubscriptionManager.getInstance().cancel(disposable);
                disposable.dispose();
            }
        }
        mDisposables.clear();
    }

    public void addDisposable(Disposable disposable){
        mDisposables.add(disposable);
    }
}
