/*
 * Singleton holding one shared string constant, walletEvents, as WEB_VIEW_BACK_EVENTS.
 */
package com.welmebex.service.sdk.net.constant

object WebViewFlag {
    const val WEB_VIEW_BACK_EVENTS = "walletEvents"
}
