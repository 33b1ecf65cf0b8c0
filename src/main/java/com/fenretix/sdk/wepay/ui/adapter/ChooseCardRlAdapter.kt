/*
 * Shows a choosable list of payment options, which are bank cards and a balance entry. It marks
 * the row whose position equals currentPosition and reports taps through OnItemClickListener. The
 * caller sets itemClickListener and currentPosition on the adapter. onBindViewHolder reads both at
 * bind time and passes them to CardHolder.bindData. bindData builds the row label, greys out
 * unusable options, sets the check icon and attaches the click handler. A change to
 * currentPosition or the listener only shows in rows bound after the change.
 */
package com.fenretix.sdk.wepay.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.net.bean.Card
import com.fenretix.sdk.wepay.net.bean.CardType
import com.fenretix.sdk.wepay.other.picasso.Picasso

class ChooseCardRlAdapter(context : Context,   data : MutableList<Card>, private val rightVisble : Boolean = true) : AbsRVAdapter<Card,ChooseCardRlAdapter.CardHolder>(context, data) {

    var itemClickListener : OnItemClickListener? = null
    /**
     * -1 matches no row, because positions start at 0, so nothing is checked at first.
     */
    var currentPosition : Int = -1

    override fun onCreateViewHolder(parent : ViewGroup, viewType:Int) : CardHolder {
        val view = layoutInflater.inflate(R.layout.webox_item_choose_card_rl, parent, false)
        return CardHolder(view)
    }



    override fun onBindViewHolder(holder : CardHolder, position : Int) {
        super.onBindViewHolder(holder, position)
        holder.bindData(mContext, position, data.get(position), rightVisble, currentPosition, itemClickListener)
    }


    class CardHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {

         var name : TextView
         var head : ImageView
         var right : ImageView
        var rl : RelativeLayout

        init {
            name = itemView.findViewById<View>(R.id.name) as TextView
            rl = itemView.findViewById<View>(R.id.choose_card_top_rl) as RelativeLayout
            head = itemView.findViewById<View>(R.id.head) as ImageView
            right = itemView.findViewById<View>(R.id.right) as ImageView
        }

        fun bindData(mContext : Context, position : Int, card : Card, rightVisble : Boolean, currentPosition : Int, onItemClickListener : OnItemClickListener?) {

            // These values are captured by the click handler. bankLogo stays at its initial value
            // when the card has no logo URL.
            var bankLogo : String? = ""
            var cardName : String? = ""
            var bindCardId : String? = ""
            if (!TextUtils.isEmpty(card.bankLogoUrl)) {
                bankLogo = card.bankLogoUrl
                Picasso.get().load(card.bankLogoUrl).into(head, null)
            } else {
                head.setImageResource(R.mipmap.ic_card)
            }

            // Card label shows the bank name, card kind and last four digits
            if (!TextUtils.isEmpty(card.bankCardNumberDesc) && card.bankCardNumberDesc!!.length > 4) {
                // The length > 4 test keeps the substring start at 1 or more. For example, a
                // description "6222****1234" gives "(1234)" after the bank name and card kind.
                if (CardType.CREDIT_CARD == card.bankCardType) {
                    rl.setClickable(card.isSupportCredit)
                    cardName = card.bankName + "信用卡" + "(" + card.bankCardNumberDesc!!.substring(card.bankCardNumberDesc!!.length - 4, card.bankCardNumberDesc!!.length) + ")"

                    // An unusable credit card shows the server's usableMessage on a second line.
                    // If that message is empty, it shows a fixed notice that credit cards are not
                    // accepted for this transaction.
                    if (!card.usable) {
                        if (!TextUtils.isEmpty(card.usableMessage)) {
                            name.text = cardName + "\n" + card.usableMessage
                        } else {
                            name.text = cardName + "\n此交易不支持使用信用卡"
                        }
                    } else {
                        name.text = cardName
                    }
                } else {
                    cardName = card.bankName + "储蓄卡" + "(" + card.bankCardNumberDesc!!.substring(card.bankCardNumberDesc!!.length - 4, card.bankCardNumberDesc!!.length) + ")"
                    name.text = cardName
                }
            } else {
                // This branch handles a null description or one of four characters or fewer. An
                // unusable balance entry with a non-empty blance adds a second line with the
                // remaining balance.
                cardName = card.bankName
                if (card.bankCardType == CardType.BALANCE && !TextUtils.isEmpty(card.blance)) {
                    if (card.usable) {
                        name.text = card.bankName.toString()
                    } else {
                        name.text = card.bankName + "\n余额不足, 剩余" + card.blance
                    }
                } else {
                    name.text = cardName
                }
            }

            // This block runs after the label branches, so usable decides the row's final
            // clickability. Both branches set the text colour, so a recycled row never keeps an
            // old colour.
            if (card.usable) {
                rl.setClickable(true)
                name.setTextColor(Color.parseColor("#333333"))
            } else {
                name.setTextColor(Color.parseColor("#c3c3c3"))
                rl.setClickable(false)
            }

            // With currentPosition 2, only row 2 shows ic_check and every other row shows
            // ic_uncheck.
            right.setImageResource(if (position == currentPosition) R.mipmap.ic_check else R.mipmap.ic_uncheck)

            bindCardId = card.id
            // Each bind replaces the handler with one that captures this row's position and card.
            // Usability is checked again at tap time, and a tap is ignored when no listener is
            // set.
            rl.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view : View) {
                    if (card.usable) {
                        if (onItemClickListener != null)
                            onItemClickListener.onItemClick(position, bindCardId, bankLogo, cardName, card.bankCardType)
                    }
                }
            })

        }
    }

    /**
     * The callback receives the row position, the card id, the logo URL, the label built in
     * bindData and the card type string.
     */
    interface OnItemClickListener {
        fun onItemClick(position : Int, bindCardId : String?, bankLogo : String?, cardName : String?, bankCardType : String?)
    }


}
