// Stand-in for the action-liveness SDK's string helper (com.livedetect.utils.StringUtils).
package com.livedetect.utils;

public class StringUtils {
    public static boolean isNotNull(String s) {
        return s != null && !s.trim().isEmpty() && !"null".equals(s);
    }
}
