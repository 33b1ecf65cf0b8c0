/*
 * Single-method contract that turns a RawResponse into a ResponseModel.
 */
package app.net;

public interface ModelConverter {
    ResponseModel convert(RawResponse rawResponse);
}
