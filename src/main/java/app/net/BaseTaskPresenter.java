/*
 * Task presenter base that passes its TaskModel, TaskCallback and the buy flag straight to
 * Releasable.
 */
package app.net;

/**
 * BaseTaskPresenter
 */
public abstract class BaseTaskPresenter extends Releasable<TaskModel, TaskCallback> {

    public BaseTaskPresenter(TaskModel model, TaskCallback presenterCallback, boolean buy) {
        super(model, presenterCallback, buy);
    }

}
