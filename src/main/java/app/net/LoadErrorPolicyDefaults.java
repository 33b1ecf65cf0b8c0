/*
 * Supplies static bodies for the default methods of ExoPlayer's LoadErrorHandlingPolicy, each
 * taking the policy instance as _this. The LoadErrorInfo overloads unpack the data type, load
 * duration, exception and error count. They then call the policy's older four-argument methods.
 * Those methods throw UnsupportedOperationException at their defaults here, so a policy must
 * override one of the two forms.
 */
package app.net;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;

/** Default method implementations of {@link LoadErrorHandlingPolicy}. */
public final class LoadErrorPolicyDefaults {
  @Deprecated
  public static long $default$getBlacklistDurationMsFor(LoadErrorHandlingPolicy _this, int dataType, long loadDurationMs, IOException exception, int errorCount) {
    throw new UnsupportedOperationException();
  }

  public static long $default$getBlacklistDurationMsFor(LoadErrorHandlingPolicy _this, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
    return _this.getBlacklistDurationMsFor(loadErrorInfo.mediaLoadData.dataType, loadErrorInfo.loadEventInfo.loadDurationMs, loadErrorInfo.exception, loadErrorInfo.errorCount);
  }

  @Deprecated
  public static long $default$getRetryDelayMsFor(LoadErrorHandlingPolicy _this, int dataType, long loadDurationMs, IOException exception, int errorCount) {
    throw new UnsupportedOperationException();
  }

  public static long $default$getRetryDelayMsFor(LoadErrorHandlingPolicy _this, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
    return _this.getRetryDelayMsFor(loadErrorInfo.mediaLoadData.dataType, loadErrorInfo.loadEventInfo.loadDurationMs, loadErrorInfo.exception, loadErrorInfo.errorCount);
  }

  /**
   * Concluding a load task needs no default action.
   */
  public static void $default$onLoadTaskConcluded(LoadErrorHandlingPolicy _this, long loadTaskId) {
  }
}
