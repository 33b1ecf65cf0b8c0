/*
 * Wraps an IBinder so that it can be used as a BinderInterface, which returns the wrapped binder
 * unchanged.
 */
package app.net;

import android.os.IBinder;

/**
 * BinderProxy
 * <p>
 * Proxy：代理
 */
public final class BinderProxy implements BinderInterface {

    public static BinderInterface defaultBinder;
    public IBinder binder;

    public BinderProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
