package app.net;

import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;

import javax.annotation.Nonnull;

public interface DataSourceSubscriber<T> extends DataSubscriber<T> {

    /**
     * Called when a new result is available.
     */
    void onNewResult(@Nonnull DataSource<T> dataSource);

    /**
     * Called when a failure is encountered.
     */
    void onFailure(@Nonnull DataSource<T> dataSource);

    /**
     * Called when the data source is cancelled.
     */
    void onCancellation(@Nonnull DataSource<T> dataSource);

    /**
     * Called on progress updates.
     */
    void onProgressUpdate(@Nonnull DataSource<T> dataSource);

}
