/*
 * Bottom bar of the liveness flow: the start button takes the theme colours, shows only in the
 * start state and launches SilentLivenessActivity.
 */
package com.fenretix.sdk.wepay.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.ui.activity.FaceActivity
import com.sensetime.liveness.silent.SilentLivenessActivity

/**
 * 活体检测底部按钮：引导页时开始检测
 */
class BottomButtonFragment : AbstractFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.webox_fragment_bottom_button, container, false)
        val button = v.findViewById<Button>(R.id.btn_start_detect)
        button.setBackgroundColor(Color.parseColor(Constants.buttonColor))
        button.setTextColor(Color.parseColor(Constants.buttonTextColor))
        // Missing arguments or a missing extra_state both mean the start state, so the button
        // shows by default.
        val state = arguments?.getInt("extra_state", FaceActivity.STATE_START) ?: FaceActivity.STATE_START
        button.visibility = if (state == FaceActivity.STATE_START) View.VISIBLE else View.GONE
        button.setOnClickListener {
            // Started from the host activity with request code 0, so the result reaches the
            // activity's onActivityResult, not this fragment's.
            activity?.startActivityForResult(Intent(activity, SilentLivenessActivity::class.java), 0)
        }
        return v
    }
}
