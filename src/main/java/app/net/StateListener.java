/*
 * Callback contract for start, stop, pause and resume events.
 */
package app.net;

public interface StateListener {
    void onStart();

    void onStop();

    void onPause();

    void onResume();
}
