/*
 * Builds a CharSequence with image spans placed before and/or after the given text. The one-side
 * helpers send a single icon, width and gravity to either the left or the right slot of
 * applyIconSpans and leave the other slot empty.
 */
package app.net;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.Nullable;

import com.qmuiteam.qmui.span.QMUIMarginImageSpan;

public class IconTextBuilder {

    public static CharSequence applyIconsOneSide(boolean hasLeft, int maxIconWidth, CharSequence textCs, Drawable icon, int iconPadding, int iconGravity, @Nullable View textView) {
        // Example: hasLeft true with width 24 gives a left side of 24, the icon and the gravity,
        // and a right side of 0, null and 0; hasLeft false mirrors this.
        return applyIconSpans(textCs, hasLeft ? maxIconWidth : 0, hasLeft ? icon : null,
                hasLeft ? iconGravity : 0,
                hasLeft ? 0 : maxIconWidth,
                hasLeft ? null : icon,
                hasLeft ? 0 : iconGravity,
                iconPadding,
                textView);
    }

    public static CharSequence applyIconsRight(boolean hasLeft, int maxIconWidth, CharSequence textCs, Drawable icon, int iconGravity, @Nullable View textView) {
        // The side is still chosen by hasLeft; this variant only fixes iconPadding at 0.
        return applyIconsOneSide(hasLeft, maxIconWidth, textCs, icon, 0, iconGravity, textView);
    }

    public static CharSequence applyIconSpans(CharSequence textCs, int leftIconWidth, Drawable leftIcon, int leftGravity,
                                              int rightIconWidth, Drawable rightIcon, int rightGravity, int iconPadding, @Nullable View textView) {
        if (leftIcon == null && rightIcon == null) {
            // With no icons the input comes back as it is, not copied into a spannable.
            return textCs;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (leftIcon != null) {
            // Each icon is sized to its intrinsic bounds; the left span takes leftIconWidth as its
            // fourth constructor argument, while the right span below takes its width as the
            // third.
            leftIcon.setBounds(0, 0, leftIcon.getIntrinsicWidth(), leftIcon.getIntrinsicHeight());
            // The image span covers this placeholder; for text "Pay" with both icons the result is
            // "[icon]Pay[icon]", with spans on 0 to 6 and on 9 to 15.
            builder.append("[icon]");
            int end = builder.length();
            QMUIMarginImageSpan leftIconSpan = new QMUIMarginImageSpan(leftIcon, -100, 0, leftIconWidth, iconPadding);
            leftIconSpan.setSkinSupportWithTintColor(textView, leftGravity);
            leftIconSpan.setAvoidSuperChangeFontMetrics(true);
            builder.setSpan(leftIconSpan, 0, end, Spanned.SPAN_MARK_MARK);
        }

        builder.append(textCs);

        if (rightIcon != null) {
            rightIcon.setBounds(0, 0, rightIcon.getIntrinsicWidth(), rightIcon.getIntrinsicHeight());
            int start = builder.length();
            builder.append("[icon]");
            int end = builder.length();
            QMUIMarginImageSpan rightIconSpan = new QMUIMarginImageSpan(rightIcon, -100, rightIconWidth, 0, iconPadding);
            rightIconSpan.setSkinSupportWithTintColor(textView, rightGravity);
            rightIconSpan.setAvoidSuperChangeFontMetrics(true);
            builder.setSpan(rightIconSpan, start, end, Spanned.SPAN_MARK_MARK);
        }

        return builder;
    }
}
