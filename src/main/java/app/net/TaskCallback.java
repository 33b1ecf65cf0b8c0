package app.net;

/**
 * The callback a BaseTaskPresenter reports to.
 */
public interface TaskCallback {
}
