/*
 * Asks an ExoPlayer HTTP data source factory for a new source and returns it typed as a plain
 * DataSource.
 */
package app.net;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

/**
 * 辅助将HttpDataSource转换为DataSource
 */
public final class DataSourceFactoryHelper {
    public static DataSource createDataSource(HttpDataSource.Factory factory) {
        return factory.createDataSource();
    }
}
