/*
 * Runs an Observable built by the subclass on the io scheduler and delivers its results to the
 * subscriber on the Android main thread. It keeps the Subscription so that a presenter can cancel
 * the request with unSubscribe.
 */
package com.welrevo.mvpbase.domain;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * 用例基类：在io线程执行请求，在主线程回调结果。
 * 参数校验由Presenter自己完成，这里不检查checkInput()。
 */
public abstract class UseCase<Q extends UseCase.RequestValues> {

    /**
     * Starts empty, so unSubscribe() is safe before the first execute.
     */
    private Subscription subscription = Subscriptions.empty();

    protected abstract Observable buildUseCaseObservable(Q requestValues);

    @SuppressWarnings("unchecked")
    public void execute(Subscriber subscriber, Q requestValues) {
        // Overwrites the stored subscription, so an earlier execute that is still running is not
        // cancelled here, and unSubscribe then reaches only the latest one.
        subscription = buildUseCaseObservable(requestValues)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 取消上一次请求，可重复调用，也可在onNext里调用
     */
    public void unSubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 请求参数
     */
    public interface RequestValues {
        boolean checkInput();

        int getErrorStringRes();
    }
}
