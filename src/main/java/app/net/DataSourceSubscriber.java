package app.net;

import javax.annotation.Nonnull;

public interface DataSourceSubscriber<T> {

    /**
     * Called when a new result is available.
     */
    void onNewResult(@Nonnull DataSource2<T> dataSource);

    /**
     * Called when a failure is encountered.
     */
    void onFailure(@Nonnull DataSource2<T> dataSource);

    /**
     * Called when the data source is cancelled.
     */
    void onCancellation(@Nonnull DataSource2<T> dataSource);

    /**
     * Called on progress updates.
     */
    void onProgressUpdate(@Nonnull DataSource2<T> dataSource);

}
