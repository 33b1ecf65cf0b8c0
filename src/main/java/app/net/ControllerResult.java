package app.net;

/**
 * The result side of an AbstractSession.
 */
public interface ControllerResult {
}
