package app.net;

/**
 * The model of a BaseTaskPresenter.
 */
public interface TaskModel {
}
