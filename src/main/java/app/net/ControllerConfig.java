package app.net;

/**
 * The settings an AbstractSession is built with.
 */
public interface ControllerConfig {
}
