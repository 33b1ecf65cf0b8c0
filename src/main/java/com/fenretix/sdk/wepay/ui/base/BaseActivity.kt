/*
 * Common activity base: onCreate registers with ActivityManager, lets the subclass set its layout,
 * styles the toolbar, registers with EventBus and calls fetchData, and onDestroy undoes these
 * steps. One lazily made loading dialog serves showLoadingDialog and hideLoadingDialog.
 */
package com.fenretix.sdk.wepay.ui.base

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.ui.events.ActivityRefreshEvent
import com.fenretix.sdk.wepay.ui.view.dialog.LoadingDialog
import com.fenretix.sdk.wepay.utlis.ActivityManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : AppCompatActivity() {

    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityManager.getActivityManager().addActivity(this)
        // The layout must exist before initActionBar and fetchData look up views.
        setContentView()
        initActionBar()
        // EventBus rejects classes without a @Subscribe method; onEvent supplies one for every
        // subclass.
        EventBus.getDefault().register(this)
        fetchData()
    }

    abstract fun setContentView()

    open fun initActionBar() {
        // Without a title view the whole method returns, so the colours and back button are not
        // set either; a title already in the layout takes precedence over the toolBarTitle extra.
        val title = findViewById<TextView>(R.id.webox_toolbar_name) ?: return
        val toolBarTitle = intent.getStringExtra("toolBarTitle")
        if (TextUtils.isEmpty(title.text) && !TextUtils.isEmpty(toolBarTitle)) {
            title.text = toolBarTitle
        }
        if (!TextUtils.isEmpty(Constants.toolBarTextColor)) {
            title.setTextColor(Color.parseColor(Constants.toolBarTextColor))
        }
        findViewById<View>(R.id.webox_toolbar)?.let { bar ->
            if (!TextUtils.isEmpty(Constants.toolBarColor)) {
                bar.setBackgroundColor(Color.parseColor(Constants.toolBarColor))
            }
        }
        findViewById<View>(R.id.webox_toolbar_back)?.setOnClickListener { onBackPressed() }
    }

    open fun fetchData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: ActivityRefreshEvent) {
    }

    fun showLoadingDialog() {
        // No dialog is shown once the activity is finishing.
        if (isFinishing) return
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        if (!loadingDialog!!.isShowing) loadingDialog!!.show()
    }

    fun hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    override fun onDestroy() {
        // Dismissing first keeps the dialog from outliving its window; unregistering balances the
        // register in onCreate.
        hideLoadingDialog()
        EventBus.getDefault().unregister(this)
        ActivityManager.getActivityManager().removeActivity(this)
        super.onDestroy()
    }
}
