/*
 * Carries one captcha challenge as plain public fields filled from the reply.
 */
package com.nortanex.httpclient.model.response;

import java.util.List;

/**
 * 选字验证的题目：图片（base64 PNG）、要依次点击的字、点击次数
 */
public class CaptchaResp {
    public String token;
    public String image;
    public List<String> words;
    public int size;
}
