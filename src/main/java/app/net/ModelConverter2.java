/*
 * Maps a raw response to a ResponseData by copying its code, headers, body and message unchanged.
 */
package app.net;

public class ModelConverter2 implements ModelConverter {
    @Override
    public ResponseModel convert(RawResponse rawResponse) {
        return new ResponseData(rawResponse.getCode(), rawResponse.getHeaders(), rawResponse.getBody(), rawResponse.getMessage());
    }
}
