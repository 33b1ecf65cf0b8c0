/*
 * Combines the ResultProducer and Disposable contracts for one type T, adding no members.
 */
package app.net;

public interface TypedSubscriber<T> extends ResultProducer<T>, Disposable {
}
