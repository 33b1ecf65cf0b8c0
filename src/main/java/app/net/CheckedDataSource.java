package app.net;

import com.facebook.datasource.AbstractDataSource;

/**
 * A data source that rejects a null failure before the base class handles it.
 */
public class CheckedDataSource<T> extends AbstractDataSource<T> {

    public static <T> CheckedDataSource<T> create() {
        return new CheckedDataSource<T>();
    }

    @Override
    public boolean setFailure(Throwable throwable) {
        Checks.checkNotNull(throwable);
        return super.setFailure(throwable);
    }
}
