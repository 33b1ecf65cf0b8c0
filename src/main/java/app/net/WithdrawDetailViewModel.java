/*
 * Nine observable strings for the withdrawal detail layout, each null until a caller sets it.
 */
package app.net;

import androidx.databinding.ObservableField;

/**
 * 一笔提现的详情：状态、金额、到账银行、时间、备注
 */
public class WithdrawDetailViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> amount = new ObservableField<>();
    public final ObservableField<String> bank = new ObservableField<>();
    public final ObservableField<String> status = new ObservableField<>();
    public final ObservableField<String> balance = new ObservableField<>();
    public final ObservableField<String> date = new ObservableField<>();
    public final ObservableField<String> label = new ObservableField<>();
    public final ObservableField<String> note = new ObservableField<>();
}
