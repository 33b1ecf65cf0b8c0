/*
 * Shows a list of bank cards in a RecyclerView, one row per Card in the inherited data list.
 * onCreateViewHolder inflates a row and wraps it in a CardHolder. onBindViewHolder then hands the
 * card at that position to CardHolder.bindData. bindData fills in the logo, a background that
 * rotates by position, a card-type label, the card number description and the bank name.
 */
package com.fenretix.sdk.wepay.ui.adapter

import android.content.Context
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

class CardRlAdapter(context : Context,  data : MutableList<Card>) : AbsRVAdapter<Card,CardRlAdapter.CardHolder>(context, data) {

    override fun onCreateViewHolder(parent : ViewGroup, viewType:Int) : CardHolder {
        val view = layoutInflater.inflate(R.layout.webox_item_card_rl, parent, false)
        return CardHolder(view)
    }



    override fun onBindViewHolder(holder : CardHolder, position : Int) {
        // The base class binding runs first. data.get(position) expects position to be within the
        // list's size.
        super.onBindViewHolder(holder, position)
        holder.bindData(mContext, data.get(position), position)
    }


    class CardHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {

         var name : TextView
         var type : TextView
         var cardNumber : TextView
         var bg : RelativeLayout
         var iv : ImageView

        /**
         * Each view is looked up once per holder, so later binds need no search. A cast throws if
         * the layout uses a different view type for that id.
         */
        init {
            name = itemView.findViewById<View>(R.id.name) as TextView
            type = itemView.findViewById<View>(R.id.type) as TextView
            cardNumber = itemView.findViewById<View>(R.id.card_number) as TextView
            bg = itemView.findViewById<View>(R.id.bg) as RelativeLayout
            iv = itemView.findViewById<View>(R.id.iv) as ImageView
        }

        fun bindData(mContext : Context, card : Card, position : Int) {
            // Rows are recycled, so the fallback icon must be set here too. Otherwise a row could
            // keep a previous card's logo. Picasso loads the image with no callback.
            if (!TextUtils.isEmpty(card.bankLogoUrl)) {
                      Picasso.get().load(card.bankLogoUrl).into(iv, null)
            } else {
                iv.setImageResource(R.mipmap.ic_card)
            }

            // Backgrounds cycle through three images
            when (position % 3) {
                // For example, position 4 gives 4 % 3 = 1 and uses ic_bg2. Positions are never
                // negative, so the three cases cover every row.
                0 -> bg.setBackgroundResource(R.mipmap.ic_bg1)
                1 -> bg.setBackgroundResource(R.mipmap.ic_bg2)
                2 -> bg.setBackgroundResource(R.mipmap.ic_bg3)
            }


            // Any other type, including null, gets the credit-card label.
            if (CardType.DEBIT_CARD == card.bankCardType) {
                type.text = "储蓄卡"
            } else {
                type.text = "信用卡"
            }

            cardNumber.text = card.bankCardNumberDesc
            name.text = card.bankName
        }
    }

}
