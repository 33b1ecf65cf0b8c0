/*
 * Validates a response and posts it on the event bus; an exception from either step is logged and
 * swallowed, not rethrown.
 */
package app.net;

import com.nortanex.httpclient.model.BaseResp;

@SuppressWarnings("all")
public class ResponseHandler {
    public static <Data> void handle(BaseResp<Data> resp) {
        try {
            validate(resp);
            EventBusHelper.post2(resp);
        } catch (Exception e) {
            PushLogger.log(e);
        }
    }

    public static <Data> void validate(BaseResp<Data> resp) {
    }
}
