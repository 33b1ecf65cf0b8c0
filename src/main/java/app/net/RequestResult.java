package app.net;

/**
 * The loaded value of a request.
 */
public interface RequestResult<Z> {
}
