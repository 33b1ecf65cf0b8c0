package app.net;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Default method bodies for {@link DataSource}.
 */
public final class DataSourceDefaults {

  /**
   * Gets the response headers.
   *
   * @param dataSource The {@link DataSource} from which to get response headers.
   * @return Always an empty map.
   */
  public static Map<String, List<String>> getResponseHeaders(DataSource dataSource) {
    return Collections.emptyMap();
  }
}
