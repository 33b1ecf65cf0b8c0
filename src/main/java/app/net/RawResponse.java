package app.net;

import java.util.Map;

/**
 * A response as it came: status code, headers, body and status message.
 */
public interface RawResponse {
    int getCode();

    Map<String, String> getHeaders();

    String getBody();

    String getMessage();
}
