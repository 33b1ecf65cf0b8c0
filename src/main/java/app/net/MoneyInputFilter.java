/*
 * Each edit is checked by building the text it would produce, then accepting it, rewriting a lone
 * point, or cancelling it.
 */
package app.net;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 金额输入：只能是数字和一个小数点，小数点后最多两位，不能以多个 0 开头
 */
public class MoneyInputFilter implements InputFilter {
    private static final int DECIMAL_DIGITS = 2;

    public MoneyInputFilter(EditText editText) {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Text after the edit: dest before the replaced span, then the new source text, then dest
        // after it.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (result.equals(".")) {
            return "0.";
        }
        if (!result.matches("\\d*(\\.\\d{0," + DECIMAL_DIGITS + "})?") || result.matches("0\\d.*")) {
            // Returning the replaced part of dest leaves the field unchanged, so "0" then "5" is
            // refused, and so is "1.234".
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
