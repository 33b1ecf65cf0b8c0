package app.net;

/**
 * The target a PooledMessage is delivered to.
 */
public interface Handler2 {
}
