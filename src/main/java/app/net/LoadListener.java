/*
 * Receives the outcome of loading a request under a Key2, with result data passed only on success.
 */
package app.net;

public interface LoadListener {
  void onLoadSuccess(RequestHolder<?> request, Key2 key, RequestResult<?> data);

  void onLoadFailure(RequestHolder<?> request, Key2 key);
}
