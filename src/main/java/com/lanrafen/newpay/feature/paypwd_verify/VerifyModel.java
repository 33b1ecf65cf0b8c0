/*
 * A Serializable set of look options for the pay-password check page. The colour fields are
 * Integer so they can be null when unset, while the boolean flags default to false.
 */
package com.lanrafen.newpay.feature.paypwd_verify;

import java.io.Serializable;

/**
 * 校验支付密码页的外观：沉浸状态栏、标题栏、背景色
 */
public class VerifyModel implements Serializable {
    public boolean statusBar_show;
    public Integer statusBar_color;
    public boolean titleBar_show;
    public String titleBar_title;
    public Integer fragment_backgroundColor;

    public boolean isStatusBar_show() {
        return statusBar_show;
    }

    public Integer getStatusBar_color() {
        return statusBar_color;
    }

    public boolean isTitleBar_show() {
        return titleBar_show;
    }

    public String getTitleBar_title() {
        return titleBar_title;
    }

    public Integer getFragment_backgroundColor() {
        return fragment_backgroundColor;
    }
}
