/*
 * Data source whose only change to AbstractDataSource is a non-null check on the failure cause;
 * create() is a typed factory.
 */
package app.net;

import com.facebook.common.internal.Preconditions;
import com.facebook.datasource.AbstractDataSource;

public class CheckedDataSource<T> extends AbstractDataSource<T> {

    public static <T> CheckedDataSource<T> create() {
        return new CheckedDataSource<T>();
    }

    @Override
    public boolean setFailure(Throwable throwable) {
        // A null cause throws NullPointerException before the state changes; otherwise the result
        // of super tells whether the failure was recorded.
        Preconditions.checkNotNull(throwable);
        return super.setFailure(throwable);
    }
}
