package app.net;

/**
 * The outcome a PayResultListener is told of.
 */
public interface PayResult {
}
