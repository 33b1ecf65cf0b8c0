package app.net;

import java.util.Locale;

/**
 * 金额：分转成两位小数的元
 */
public class MoneyFormatter {
    public static String format(long fen) {
        return String.format(Locale.ROOT, "%s%d.%02d", fen < 0 ? "-" : "", Math.abs(fen) / 100, Math.abs(fen) % 100);
    }
}
