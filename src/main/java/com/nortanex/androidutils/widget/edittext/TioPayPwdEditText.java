/*
 * Makes a numeric password field capped at six characters that reports the full password to a
 * listener. onTextChanged checks the length after every change and calls the listener whenever the
 * text is exactly six long.
 */
package com.nortanex.androidutils.widget.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 支付密码输入框：6 位数字，输满时把密码交给监听
 */
public class TioPayPwdEditText extends AppCompatEditText {
    public static final int PWD_LENGTH = 6;

    public interface OnTextFinishListener {
        void onFinish(String pwd);
    }

    private OnTextFinishListener onTextFinishListener;

    public TioPayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Replaces any filters set from XML, so the six-character cap always applies.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        onTextFinishListener = listener;
    }

    public void clear() {
        setText("");
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        Editable editable = getText();
        // Fires on every change that leaves six characters. For example, replacing one digit of a
        // full entry drops to five and then returns to six, so the listener is called again. The
        // null check also covers calls made before any listener is set.
        if (onTextFinishListener != null && editable != null && editable.length() == PWD_LENGTH) {
            onTextFinishListener.onFinish(editable.toString());
        }
    }
}
