package app.net;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;

/**
 * A flowable operator over an upstream source.
 */
public abstract class SourceFlowable<T, R> extends Flowable<R> {
    public final Publisher<T> source;

    public SourceFlowable(Publisher<T> source) {
        this.source = source;
    }
}
