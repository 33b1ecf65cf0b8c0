/*
 * Callback contract for a completed password entry. onSuccess defaults to doing nothing.
 */
package com.fenretix.sdk.wepay.ui.view.keyboard

import android.view.View

interface FenretixPasswordInputSuccessHandler {
    fun onSuccess (view: View, password: String) {}
}
