/*
 * All three click handlers forward to the same listener, so the page must tell the buttons apart
 * by the View it receives.
 */
package app.net;

import android.view.View;

import androidx.databinding.ObservableField;

/**
 * 红包弹窗：标题、说明，提现按钮是否显示；三个按钮的点击交给页面处理
 */
public class RedpaperViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    /**
     * Starts false, so the withdraw button stays hidden until it is set.
     */
    public final ObservableField<Boolean> visible = new ObservableField<>(false);

    private final View.OnClickListener listener;

    public RedpaperViewModel(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void onRechargeClick(View view) {
        listener.onClick(view);
    }

    public void onPayClick(View view) {
        listener.onClick(view);
    }

    public void onWithdrawClick(View view) {
        listener.onClick(view);
    }
}
