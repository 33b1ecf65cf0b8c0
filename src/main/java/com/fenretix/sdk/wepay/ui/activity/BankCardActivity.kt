/*
 * Screen that lists the user's bound bank cards. fetchData sets up the RecyclerView adapter, a
 * long-press delete flow and an add button, then loads the list. Both delete and add go through
 * CheckPwdActivity first, tagged by a sourceType extra. The list is loaded again when a result
 * code of 99 comes back or a matching ActivityRefreshEvent arrives. Pressing back reports a cancel
 * to the WalletPay callback before the screen closes.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.AuthTypeName
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.Card
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.adapter.AbsRVAdapter
import com.fenretix.sdk.wepay.ui.adapter.CardRlAdapter
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.events.ActivityRefreshEvent
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import com.fenretix.sdk.wepay.ui.view.empty.EmptyView
import com.fenretix.sdk.wepay.utlis.LogUtil
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 我的银行卡
 */

class BankCardActivity : BaseActivity() {


    override fun setContentView() {
        setContentView(R.layout.webox_activity_bank_card)
    }

    /**
     * The adapter is created in fetchData, so getAllCardList cannot run before fetchData.
     */
    lateinit var adapter: CardRlAdapter
    /**
     * This list is replaced, not refilled, on each successful load. The long-press handler reads
     * the current list when the user confirms.
     */
    var data: ArrayList<Card> = arrayListOf()
    /**
     * Keeps a reference to the activity so the anonymous listener below can pass it to the dialog,
     * since this inside that listener means the listener.
     */
    val activity = this
    override fun initActionBar() {
        super.initActionBar()
        val name = findViewById<TextView>(R.id.webox_toolbar_name)
        name.text = getString(R.string.title_my_bank_card)
    }

    override fun fetchData() {
        findViewById<RecyclerView>(R.id.rl).layoutManager = LinearLayoutManager(applicationContext)
        adapter = CardRlAdapter(applicationContext, data)
        // A long press asks the user to confirm deletion. Confirming opens password verification
        // with sourceType 3 and the chosen card's id.
        adapter.onItemLongClickListener = object : AbsRVAdapter.OnItemLongClickListener {
            override fun onItemLongClick(view: View?, i: Int) {

                val dialog = Alert2ChooseDialog()

                dialog.setOnConfirmClickListener(object : Alert2ChooseDialog.OnConfirmClickListener {
                    override fun confirm(message: String?) {
                        // The list may have been replaced or emptied while the dialog was open, so
                        // the index is checked against the current size.
                        if (i < data.size) {
                            startActivity(Intent(applicationContext, CheckPwdActivity::class.java).putExtra("sourceType", 3).putExtra("isBankCardActivity", true).putExtra("bindCardId", data.get(i).id))
                        }
                    }
                })
                dialog.showMessage(activity, getString(R.string.delete_card), getString(R.string.cancel), getString(R.string.confirm))
            }
        }
        findViewById<RecyclerView>(R.id.rl).adapter = adapter

        findViewById<Button>(R.id.add).setOnClickListener {
            // Adding a card opens password verification with sourceType 1 and a title for adding a
            // bank card.
            startActivity(Intent(applicationContext, CheckPwdActivity::class.java).putExtra("sourceType", 1).putExtra("isBankCardActivity", true).putExtra("toolBarTitle","添加银行卡"))
        }

        getAllCardList()
    }


    /**
     * 获取银行卡列表
     */
    private fun getAllCardList() {

        //用于耗时统计
        val startCardListTime = System.currentTimeMillis()
        showLoadingDialog()

        // 加密
        val api = RetrofitClient.getInstance().create(applicationContext, WepayApi::class.java)

        // The request asks for an encrypted response. The loading dialog shown above is hidden in
        // either branch of the success consumer.
        api.getAllBankCards(RequestBean.IsEncryption(true))
                .subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(Consumer<Beans.BindList> { list ->
                    if (list?.bindCards == null || list.bindCards!!.size <= 0) {
                        adapter.data.clear()
                        adapter.notifyDataSetChanged()
                        findViewById<EmptyView>(R.id.empty).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.rl).visibility = View.GONE
                        hideLoadingDialog()
                        return@Consumer
                    }
                    // Both the activity and the adapter are pointed at the new list before the
                    // adapter is notified.
                    data = list.bindCards!!
                    data.size
                    findViewById<RecyclerView>(R.id.rl).visibility = View.VISIBLE
                    findViewById<EmptyView>(R.id.empty).visibility = View.GONE
                    adapter.data = data
                    adapter.notifyDataSetChanged()
                    // Timing is logged only when the caller passed a non-zero "startTime" extra.
                    // The first figure measures time since this request began. The second measures
                    // time since that start time.
                    if (intent.getLongExtra("startTime", 0) != 0L) {
                        LogUtil.d("${AuthTypeName.valueOf(AuthType.ACCESS_CARDlIST).code}业务的总时间:" + (System.currentTimeMillis() - startCardListTime))
                        LogUtil.d("SDk${AuthTypeName.valueOf(AuthType.ACCESS_CARDlIST).code}业务的总时间:" + (System.currentTimeMillis() - intent.getLongExtra("startTime", 0)))
                    }
                    hideLoadingDialog()

                }, FailedFlowable(this))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 99 triggers a reload. The request code is ignored.
        if (resultCode == 99)
            getAllCardList()
    }


    override fun onBackPressed() {
        /*
         * 获取授权银行卡查询 监听
         */
        WalletPay.getInstance().walletPayCallback?.callback(AuthType.ACCESS_CARDlIST, Status.CANCEL, "用户取消")
        super.onBackPressed()
    }


    override fun onEvent(event: ActivityRefreshEvent) {
        // The event is handled only when it targets this activity class and isFinish is true, as
        // posted after a card is bound in the forget-password flow.
        if (event.activity == this.javaClass) {
            if (event.isFinish)
                getAllCardList()
        }
    }

}
