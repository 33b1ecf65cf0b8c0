/*
 * Runnable that, when run, passes PushContext's context to the push library call dr.a.
 */
package app.net;

public final class PushInitTask implements Runnable {

  @Override
  public void run() {
    com.xiaomi.push.dr.a(PushContext.getContext());
  }
}
