/*
 * Four observable strings a layout can read; all start null and nothing here sets them, so the
 * holder has to fill them.
 */
package app.net;

import androidx.databinding.ObservableField;

/**
 * 收到的红包：谁共收到、合计金额、个数
 */
public class BalanceViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> amount = new ObservableField<>();
    public final ObservableField<String> avatarName = new ObservableField<>();
}
