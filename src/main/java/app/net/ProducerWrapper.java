/*
 * Adapts any Reactive Streams Publisher into an RxJava Flowable by handing each subscriber
 * straight to the wrapped publisher.
 */
package app.net;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class ProducerWrapper<T> extends Flowable<T> {
    public final Publisher<T> consumer;

    public ProducerWrapper(Publisher<T> consumer){
        this.consumer = consumer;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        consumer.subscribe(s);
    }
}
