/*
 * Contract for a request that is begun, paused and cleared, with state queries and an equivalence
 * test.
 */
package app.net;

/**
 * 可以开始、暂停和清除的请求。
 */
public interface Request2 {
  void begin();

  void pause();

  void clear();

  boolean isRunning();

  boolean isComplete();

  boolean isCleared();

  boolean isResourceSet();

  boolean isEquivalentTo(Request2 other);
}
