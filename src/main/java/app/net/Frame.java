package app.net;

/**
 * Where prepared frames of an animation are kept.
 */
public interface Frame {
}
