/*
 * Builds the request for the current logged-in user's info. The request falls back to cached data
 * when the network request fails and is tagged with this factory so it can be cancelled.
 */
package app.net;

import com.lzy.okgo.cache.CacheMode;
import com.nortanex.httpclient.model.request.UserCurrReq;

/**
 * 当前登录用户的用户信息
 */
public class UserCurrentRequestFactory extends BaseRequestFactory {
    @Override
    public UserCurrReq createRequest() {
        UserCurrReq request = new UserCurrReq();
        request.setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        request.setCancelTag(this);
        return request;
    }
}
