/*
 * Lists bound bank cards: it sends no parameters beyond the base set, and the reply's data is
 * parsed as a list of PayBankCardResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.PayBankCardResp;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 钱包：绑定的银行卡列表
 */
public class PayBankCardsReq extends BaseReq<List<PayBankCardResp>> {

    @Override
    public String getPath() {
        return "/pay/bankCards";
    }

    @Override
    public Type getResponseType() {
        // The nested generic List<PayBankCardResp> is why a TypeToken is needed here; without it,
        // Gson would not know the element type.
        return new TypeToken<BaseResp<List<PayBankCardResp>>>() {
        }.getType();
    }
}
