/*
 * Callback that KeyboardView invokes with a view and two key strings on each key press.
 */
package com.fenretix.sdk.wepay.ui.view.keyboard;

import android.view.View;

public interface KeyChangeListener {
    void onKeyChange(View view, String encry, String originalKey);
}
