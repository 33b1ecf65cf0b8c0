/*
 * Defines the withholding status strings and converts in two directions: fromResultCode maps a
 * numeric result-code string to a status, and toDisplayText maps a status to its Chinese label.
 */
package com.nortanex.httpclient.model.vo;

import androidx.annotation.Nullable;

public class WithholdStatus {
    public static final String INIT = "INIT";
    public static final String PROCESS = "PROCESS";
    public static final String SUCCESS = "SUCCESS";
    public static final String FAIL = "FAIL";
    public static final String CANCEL = "CANCEL";

    @Nullable
    public static String toDisplayText(String status) {
        if (SUCCESS.equals(status)) {
            return "正常";
        } else if (FAIL.equals(status)) {
            return "失败";
        } else if (PROCESS.equals(status)) {
            return "处理中";
        } else if (INIT.equals(status)) {
            return "初始化";
        } else if (CANCEL.equals(status)) {
            return "取消";
        }
        return null;
    }

    public static boolean isSuccess(String status) {
        return SUCCESS.equals(status);
    }

    @Nullable
    public static String fromResultCode(String code) {
        if ("1".equals(code)) {
            return WithholdStatus.PROCESS;
        } else if ("2".equals(code)) {
            return WithholdStatus.SUCCESS;
        } else if ("3".equals(code)) {
            return WithholdStatus.FAIL;
        }
        return null;
    }
}
