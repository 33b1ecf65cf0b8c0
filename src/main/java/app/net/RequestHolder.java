package app.net;

/**
 * A running load that produces a {@code R}.
 */
public interface RequestHolder<R> {
}
