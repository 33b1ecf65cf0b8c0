/*
 * Observable form state for one payment amount screen, plus a click hook that the page supplies.
 */
package app.net;

import android.view.View;

import androidx.databinding.ObservableField;

/**
 * 单个红包表单：金额、个数、祝福语及其提示；点“塞钱进红包”交给页面处理
 */
public class PayAmountViewModel {
    public final ObservableField<String> money = new ObservableField<>();
    public final ObservableField<String> amount = new ObservableField<>();
    public final ObservableField<String> gift = new ObservableField<>();
    public final ObservableField<String> moneyHint = new ObservableField<>();
    public final ObservableField<String> amountHint = new ObservableField<>();
    public final ObservableField<String> giftHint = new ObservableField<>();
    public final ObservableField<String> unit = new ObservableField<>();

    /**
     * Supplied by the page; a null listener makes onSubmitClick throw.
     */
    private final View.OnClickListener listener;

    public PayAmountViewModel(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only forwards the click; the form values stay in the fields for the listener to read.
     */
    public void onSubmitClick(View view) {
        listener.onClick(view);
    }
}
