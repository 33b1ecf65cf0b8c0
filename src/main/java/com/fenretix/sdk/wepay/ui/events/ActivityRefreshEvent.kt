/*
 * Carries an activity class and a flag saying whether to finish.
 */
package com.fenretix.sdk.wepay.ui.events

class ActivityRefreshEvent(var activity: Class<*>, var isFinish: Boolean) {
}
