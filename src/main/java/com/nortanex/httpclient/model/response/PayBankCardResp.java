/*
 * Holds one bound card as public fields: id, card type and card number.
 */
package com.nortanex.httpclient.model.response;

/**
 * 钱包：绑定的银行卡（卡号只给后四位）
 */
public class PayBankCardResp {
    public int id;
    public String cardType;
    public String cardNo;
}
