/*
 * Colours every occurrence of a keyword inside a text by attaching foreground colour spans.
 */
package app.net;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 关键字高亮
 */
public class HighlightUtils {
    public static CharSequence highlight(int color, String text, String keyword) {
        SpannableString spannable = new SpannableString(text);
        // A null or empty keyword returns the text with no spans added.
        if (TextUtils.isEmpty(keyword)) {
            return spannable;
        }
        // Matching is case-sensitive, and each search resumes just past the previous match, so
        // matches never overlap. Example: "aaaa" with keyword "aa" gets spans at 0–2 and 2–4.
        for (int start = text.indexOf(keyword); start >= 0; start = text.indexOf(keyword, start + keyword.length())) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
