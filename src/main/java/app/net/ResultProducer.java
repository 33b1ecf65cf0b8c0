package app.net;

/**
 * Produces values of type {@code T}.
 */
public interface ResultProducer<T> {
}
