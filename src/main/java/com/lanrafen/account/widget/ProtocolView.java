/*
 * Agreement checkbox widget: inflates its layout into itself and binds that layout with this view
 * as its variable. The checked state lives in an observable field that the binding can observe.
 */
package com.lanrafen.account.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanrafen.account.R;

import app.net.ProtocolViewBindingImpl;

/**
 * 用户协议和隐私政策的勾选
 */
public class ProtocolView extends FrameLayout {
    public final ObservableField<Boolean> checked = new ObservableField<>(false);
    public final ProtocolViewBindingImpl binding;

    public ProtocolView(Context context) {
        this(context, null);
    }

    public ProtocolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.account_protocol_view, this, true);
        binding = new ProtocolViewBindingImpl(DataBindingUtil.getDefaultComponent(), ((FrameLayout) view).getChildAt(0));
        binding.setProtocolView(this);
        // Bindings run immediately so the layout shows the initial unchecked state before the
        // first frame.
        binding.executePendingBindings();
    }

    public void clickFirstText(View view) {
        // Boolean.TRUE.equals treats a null value as unchecked, so a tap on null sets true. The
        // view's selected flag mirrors the new value.
        boolean now = !Boolean.TRUE.equals(checked.get());
        checked.set(now);
        view.setSelected(now);
    }

    public void clickSecondText(View view) {
    }

    public void clickThirdText(View view) {
    }
}
