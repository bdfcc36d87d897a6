/*
 * A process-wide event bus over an Rx PublishSubject: post wraps each event with an integer code,
 * and toObservable passes on only events matching both a code and a class. A PublishSubject
 * replays nothing, so a subscriber sees only events posted after it subscribes.
 */
package com.garletro.modelhouses.rx;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 带事件码的Rx事件总线
 */
public class RxBus {

    private static final RxBus defaultInstance = new RxBus();

    /**
     * Serialized, so post may be called from several threads at once without breaking Rx's rule
     * that onNext calls do not overlap.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        return defaultInstance;
    }

    /**
     * 发送事件
     */
    public void post(int code, Object event) {
        bus.onNext(new Message(code, event));
    }

    /**
     * 只接收指定事件码和类型的事件
     */
    public <T> Observable<T> toObservable(final int code, final Class<T> eventType) {
        return bus.ofType(Message.class)
                .filter(new Func1<Message, Boolean>() {
                    @Override
                    public Boolean call(Message message) {
                        // isInstance also matches subclasses and never matches null, so an event
                        // posted as null reaches no subscriber.
                        return message.code == code && eventType.isInstance(message.event);
                    }
                })
                .map(new Func1<Message, T>() {
                    @Override
                    public T call(Message message) {
                        return eventType.cast(message.event);
                    }
                });
    }

    private static class Message {
        private final int code;
        private final Object event;

        Message(int code, Object event) {
            this.code = code;
            this.event = event;
        }
    }
}
