/*
 * Reactive Streams operator forwarding only items the predicate accepts. subscribeActual wraps the
 * downstream subscriber in a FilterSubscriber subscribed to the source. Unfused, onNext tests each
 * item; fused, poll pulls items and discards rejected ones.
 */
package app.net;

import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.subscribers.BasicFuseableSubscriber;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class FlowableFilter<T> extends SourceFlowable<T, T> {
  public final Predicate<? super T> predicate;

  public FlowableFilter(Publisher<T> source, Predicate<? super T> predicate) {
    super(source);
    this.predicate = predicate;
  }

  @Override
  public void subscribeActual(Subscriber<? super T> s) {
      source.subscribe(new FilterSubscriber<T>(s, predicate));
  }

  public static final class FilterSubscriber<T> extends BasicFuseableSubscriber<T, T> {

    public final Predicate<? super T> predicate;

    public FilterSubscriber(Subscriber<? super T> actual, Predicate<? super T> predicate) {
      super(actual);
      this.predicate = predicate;
    }

    @Override
    public void onNext(T t) {
        // sourceMode 0 means no fusion; a rejected item requests one replacement so downstream
        // demand stays met.
        if (sourceMode == 0) {
            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable ex) {
                // fail cancels upstream and reports the error downstream.
                fail(ex);
                return;
            }
            if (b) {
                downstream.onNext(t);
            } else {
                upstream.request(1);
            }
        } else {
            // Fused mode: the value comes from poll, so null only signals that data is ready.
            downstream.onNext(null);
        }
    }

    @Override
      @Nullable
    public T poll() throws Exception {
        for (;;) {
            T v = qs.poll();

            if (v != null && !predicate.test(v)) {
                // Only an async-fused queue needs a replacement request; a sync one does not.
                if (sourceMode == ASYNC) {
                    qs.request(1);
                }
                continue;
            }
            return v;
        }
    }

    @Override
    public int requestFusion(int mode) {
        return transitiveBoundaryFusion(mode);
    }
  }
}
