/*
 * Five observable strings for a result view, plus one click action supplied by the page through
 * the constructor.
 */
package app.net;

import android.view.View;

import androidx.databinding.ObservableField;

/**
 * 提现结果：到账银行卡、金额、提示；点按钮交给页面处理
 */
public class BankCardViewModel3 {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> value = new ObservableField<>();
    public final ObservableField<String> hint = new ObservableField<>();
    public final ObservableField<String> detail = new ObservableField<>();

    private final View.OnClickListener listener;

    public BankCardViewModel3(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards the clicked view unchanged to the listener given at construction.
     */
    public void select(View view) {
        listener.onClick(view);
    }
}
