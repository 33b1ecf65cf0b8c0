/*
 * Abstract Releasable bound to ControllerConfig and ControllerResult; the constructor forwards all
 * three arguments unchanged.
 */
package app.net;

public abstract class AbstractSession extends Releasable<ControllerConfig, ControllerResult> {
    public AbstractSession(ControllerConfig controllerKey, ControllerResult executor, boolean b) {
        super(controllerKey, executor, b);
    }
}
