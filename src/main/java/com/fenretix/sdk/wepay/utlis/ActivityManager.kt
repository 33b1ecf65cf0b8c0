/*
 * Keeps a process-wide list of live activities so that groups of payment screens can be closed by
 * class. Activities join with addActivity and leave with removeActivity. Each finish helper walks
 * the list and finishes every registered instance whose exact class is in its set.
 */
package com.fenretix.sdk.wepay.utlis

import android.app.Activity
import com.fenretix.sdk.wepay.ui.activity.AuthenticationActivity
import com.fenretix.sdk.wepay.ui.activity.AuthenticationPhoneActivity
import com.fenretix.sdk.wepay.ui.activity.CheckPwdActivity
import com.fenretix.sdk.wepay.ui.activity.FaceActivity
import com.fenretix.sdk.wepay.ui.activity.HtcjActivity

class ActivityManager private constructor() {

    /**
     * Holds strong references until removeActivity is called; duplicates are kept, and remove
     * drops only the first occurrence.
     */
    private val activities = ArrayList<Activity>()

    companion object {
        private val INSTANCE = ActivityManager()

        @JvmStatic
        fun getActivityManager(): ActivityManager = INSTANCE
    }

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun finishAuthActivity() = finish(AuthenticationActivity::class.java, AuthenticationPhoneActivity::class.java)

    fun finishCheckPwdActivity() = finish(CheckPwdActivity::class.java)

    fun finishAuthAndCheckActivity() =
        finish(AuthenticationActivity::class.java, AuthenticationPhoneActivity::class.java, CheckPwdActivity::class.java)

    fun finishLivingActivity() = finish(FaceActivity::class.java, HtcjActivity::class.java)

    private fun finish(vararg classes: Class<out Activity>) {
        // Iterates over a copy, so the list can change during the loop without a
        // ConcurrentModificationException.
        for (activity in ArrayList(activities)) {
            // Matching is on the exact runtime class, so subclasses are not finished; activities
            // already finishing are skipped.
            if (classes.contains(activity.javaClass) && !activity.isFinishing) {
                activity.finish()
            }
        }
    }
}
