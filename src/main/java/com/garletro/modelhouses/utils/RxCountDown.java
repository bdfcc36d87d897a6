/*
 * Builds a countdown from an Rx interval that ticks at once and then every second, mapping each
 * elapsed tick to the seconds left.
 */
package com.garletro.modelhouses.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 倒计时：每秒在主线程发出剩余秒数，从seconds到0，然后结束
 */
public class RxCountDown {

    public static Observable<Integer> countdown(int seconds) {
        // Negative input becomes 0, giving one emission of 0 and then completion; e.g. 3 takes
        // four ticks and emits 3, 2, 1, 0.
        final int countTime = Math.max(seconds, 0);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countTime + 1)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long passed) {
                        return countTime - passed.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
