/*
 * Receives subscription, error and completion notifications, with a Disposable passed on
 * subscribe.
 */
package app.net;

import io.reactivex.annotations.NonNull;

public interface ObserverCallback {

    void onSubscribe(@NonNull Disposable d) ;

    void onError(@NonNull Throwable e) ;
    void onComplete() ;
}
