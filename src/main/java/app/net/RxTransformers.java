/*
 * Reusable Flowable transformer that only subscribes upstream on RxJava's io scheduler; it sets no
 * observeOn.
 */
package app.net;

import io.reactivex.FlowableTransformer;
import io.reactivex.schedulers.Schedulers;

public class RxTransformers {
    public static <T> FlowableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io());
    }
}
