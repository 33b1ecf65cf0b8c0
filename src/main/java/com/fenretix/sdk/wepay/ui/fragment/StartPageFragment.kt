/*
 * Inflates the static liveness intro layout; attachToRoot is false because the fragment manager
 * attaches the view itself.
 */
package com.fenretix.sdk.wepay.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenretix.sdk.wepay.R

/**
 * 活体检测引导页
 */
class StartPageFragment : AbstractFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.webox_fragment_start_page, container, false)
}
