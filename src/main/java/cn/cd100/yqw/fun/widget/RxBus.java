/*
 * Process-wide event bus: getInstance lazily creates one shared instance, post pushes an object to
 * every current subscriber, and toObserverable passes on only events of the requested class.
 */
package cn.cd100.yqw.fun.widget;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    private static volatile RxBus mInstance;
    /**
     * Serialized so posts from several threads reach subscribers one at a time.
     */
    private final Subject bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        RxBus rxBus = mInstance;
        if (rxBus == null) {
            synchronized (RxBus.class) {
                rxBus = mInstance;
                if (mInstance == null) {
                    rxBus = new RxBus();
                    mInstance = rxBus;
                }
            }
        }
        return rxBus;
    }

    public void post(Object object) {
        bus.onNext(object);
    }

    public <T> Observable<T> toObserverable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
