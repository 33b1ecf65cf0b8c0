/*
 * Formats the current system time as a month-and-day string.
 */
package com.fenretix.sdk.wepay.utlis

import java.text.SimpleDateFormat
import java.util.Locale

object DateExtension {
    fun getLocaleMonthAndDay(): String {
        // A Chinese default locale gets the month before the day; every other language uses the UK
        // day-then-month order.
        return if (Locale.getDefault().language == Locale.CHINESE.language) SimpleDateFormat(
            "MMMdd",
            Locale.CHINESE
        ).format(System.currentTimeMillis()) else SimpleDateFormat("dd MMM", Locale.UK).format(
            System.currentTimeMillis()
        )
    }

    fun getLocaleMonthAndDay(locale: Locale): String {
        return SimpleDateFormat("dd MMM", locale).format(
            System.currentTimeMillis()
        )
    }
}
