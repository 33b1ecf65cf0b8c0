package app.net;

import com.facebook.common.internal.Supplier;

/**
 * Supplies a new data source (or other value) on every {@link #get()}.
 */
public interface DataSourceSupplier<T> extends Supplier<T> {
}
