/*
 * Abstract source of requests; each call to createRequest builds the BaseReq.
 */
package app.net;

import com.nortanex.httpclient.model.BaseReq;

/**
 * 生成一种请求，每次一个新的
 */
public abstract class BaseRequestFactory {
    public abstract BaseReq<?> createRequest();
}
