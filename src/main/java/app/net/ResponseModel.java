package app.net;

/**
 * A response as ModelConverter gives it.
 */
public interface ResponseModel {
}
