/*
 * Wraps one bound card for a list row: the title shows card.cardType, the code shows the card
 * number given by the caller, and a tap hands the card back through OnCardClickListener.
 */
package app.net;

import android.view.View;

import androidx.databinding.ObservableField;

import com.nortanex.httpclient.model.response.PayBankCardResp;

/**
 * 一张绑定的银行卡：卡类型、卡号后四位；点“解除绑定”交给列表处理
 */
public class BankCardViewModel2 {
    public interface OnCardClickListener {
        void onCardClick(PayBankCardResp card);
    }

    public final ObservableField<String> titleField = new ObservableField<>();
    public final ObservableField<String> codeField = new ObservableField<>();
    public final ObservableField<String> amountField = new ObservableField<>();
    public final ObservableField<String> hintField = new ObservableField<>();
    public final ObservableField<String> subtitleField = new ObservableField<>();

    private final PayBankCardResp card;
    private final OnCardClickListener listener;

    /**
     * amountField, hintField and subtitleField stay null here; cardNumber is shown exactly as
     * passed.
     */
    public BankCardViewModel2(PayBankCardResp card, String cardNumber, OnCardClickListener listener) {
        this.card = card;
        this.listener = listener;
        titleField.set(card.cardType);
        codeField.set(cardNumber);
    }

    /**
     * Sends the card held since construction, not anything read from the view.
     */
    public void onCardClick(View view) {
        listener.onCardClick(card);
    }
}
