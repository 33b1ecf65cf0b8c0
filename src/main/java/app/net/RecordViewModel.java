/*
 * Three observable strings, all null at first; any view bound to one of them updates whenever set
 * is called on it.
 */
package app.net;

import androidx.databinding.ObservableField;

/**
 * 发出的红包：谁共发出、合计金额、个数
 */
public class RecordViewModel {
    public final ObservableField<String> centerTopText = new ObservableField<>();
    public final ObservableField<String> centerRightText = new ObservableField<>();
    public final ObservableField<String> centerBottomText = new ObservableField<>();
}
