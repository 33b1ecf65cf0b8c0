/*
 * Reacts to a card picked in the card-selection dialog. It closes the dialog, moves the adapter's
 * highlight to the picked row and stores the pick on WalletPay as position, bound card id, display
 * name and payment model. The card's name and logo are then shown in typeView and ivView.
 */
package com.fenretix.sdk.wepay.interfaces

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.net.bean.CardType
import com.fenretix.sdk.wepay.net.bean.TransferPaytype
import com.fenretix.sdk.wepay.other.picasso.Picasso
import com.fenretix.sdk.wepay.ui.adapter.ChooseCardRlAdapter

class ChooseCardClickListener(
    private val dialog: AlertDialog,
    private val adapter: ChooseCardRlAdapter,
    private val pay: WalletPay,
    private val parent: View,
    private val typeView: TextView,
    private val ivView: ImageView,
    private val cPosition: Int,
    private val businessCode: String,
) : ChooseCardRlAdapter.OnItemClickListener {
    override fun onItemClick(
        position: Int,
        id: String?,
        bankLogo: String?,
        cardName: String?,
        bankCardType: String?,
    ) { //选中卡
        dialog.dismiss()
        pay.mPosition = position
        adapter.currentPosition = position
        adapter.notifyDataSetChanged()
        pay.bindCardId = id
        // An empty or null name keeps the previous pay.payCard and label text.
        if (!TextUtils.isEmpty(cardName)) {
            pay.payCard = cardName!!
            typeView.text = pay.payCard
        }
        // Only CardType.BALANCE selects balance payment; any other type, null included, pays by
        // bank card.
        pay.paymentModel =
            if (CardType.BALANCE == bankCardType) TransferPaytype.BALANCE else TransferPaytype.BANK_CARD

        if (!TextUtils.isEmpty(bankLogo)) {
            Picasso.get().load(bankLogo).into(ivView, null)
        } else {
            // Without a logo URL the bundled card icon is shown.
            ivView.setImageResource(R.mipmap.ic_card)
        }
    }

}
