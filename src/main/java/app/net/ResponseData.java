/*
 * Holder of a raw HTTP reply whose fields are all final: status code, header map, body text and
 * status message.
 */
package app.net;

import java.util.Map;

public class ResponseData implements ResponseModel {
    public final int code;
    public final Map<String, String> headers;
    public final String body;
    public final String message;

    public ResponseData(int code, Map<String, String> headers, String body, String message) {
        this.code = code;
        this.headers = headers;
        this.body = body;
        this.message = message;
    }
}
