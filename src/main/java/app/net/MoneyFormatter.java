/*
 * Two static helpers that print money with two decimals, from integer fen or from a yuan string.
 */
package app.net;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * 金额：分转成两位小数的元
 */
public class MoneyFormatter {
    public static String format(long fen) {
        // The sign is written once, then the whole part and a zero-padded remainder: -1234 gives
        // "-12.34", and 5 gives "0.05".
        return String.format(Locale.ROOT, "%s%d.%02d", fen < 0 ? "-" : "", Math.abs(fen) / 100, Math.abs(fen) % 100);
    }

    /**
     * 输入的元金额显示为两位小数；不是金额时原样返回
     */
    public static String formatMoney(String yuan) {
        try {
            // DOWN truncates, so "1.239" gives "1.23".
            return new BigDecimal(yuan).setScale(2, RoundingMode.DOWN).toPlainString();
        } catch (NumberFormatException e) {
            return yuan;
        }
    }
}
