package com.dallelin.serlinkclient.network;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * Observer for NetService requests: its subscription is tracked by the presenter (dropped on
 * detach), and every failure reaches onFail as an ExceptionHandle.ERROR.
 */
public abstract class DemoObserver implements Observer<ResponseBody> {
    private final BasePresent present;

    public DemoObserver(BasePresent present) {
        this.present = present;
    }

    @Override
    public void onSubscribe(Disposable d) {
        present.addDisposable(d);
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        try {
            onSuccess(responseBody);
        } catch (IOException e) {
            onFail(ExceptionHandle.handleException(e));
        }
    }

    @Override
    public void onError(Throwable e) {
        onFail(ExceptionHandle.handleException(e));
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(ResponseBody responseBody) throws IOException;

    protected abstract void onFail(ExceptionHandle.ERROR error);
}
