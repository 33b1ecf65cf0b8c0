/*
 * Handles a tap that opens card selection: it finds the index of the wallet's bound card in its
 * card list and passes that index, along with the dialog views, to the wallet's chooseCard.
 */
package com.fenretix.sdk.wepay.interfaces

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import kotlin.jvm.internal.Ref

class CardChooseClickListener(val numText: Ref.ObjectRef<*>, val contentView: View, val iv: ImageView, val dialog: AlertDialog, val walletPay: WalletPay, val businessCode:String,val switchPayModelList:Boolean) : View.OnClickListener {
    override fun onClick(v: View?) {
                     walletPay.mPosition = 0
                        // The last card whose id equals bindCardId wins; with no match the index
                        // stays 0, so the first card is preselected.
                        walletPay.cardList.forEachIndexed{ index, card ->
                            if(walletPay.bindCardId==card.id){
                                walletPay.mPosition = index
                            }
                        }
                        walletPay.chooseCard(numText.element as TextView, contentView,iv,dialog,businessCode,walletPay.mPosition)
    }
}
