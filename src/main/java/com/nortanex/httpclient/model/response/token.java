package com.nortanex.httpclient.model.response;

/**
 * token
 */
public class token {
}
