/*
 * Carries a callback type string and an untyped parameter payload.
 */
package com.fenretix.sdk.wepay.ui.events

class ActivityCallbackEvent(var type: String, var params: Any) {



}
