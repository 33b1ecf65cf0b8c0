/*
 * Base RecyclerView adapter over a mutable list; subclasses create the holders, and the item count
 * is the list size.
 */
package com.fenretix.sdk.wepay.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class AbsRVAdapter<T, VH : RecyclerView.ViewHolder>(context: Context, var data: MutableList<T>) :
    RecyclerView.Adapter<VH>() {

    interface OnItemLongClickListener {
        fun onItemLongClick(view: View?, i: Int)
    }

    val mContext: Context = context
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    var onItemLongClickListener: OnItemLongClickListener? = null

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Subclasses must call super to keep long clicks. The listener is read at click time, and
        // the click counts as handled only when one is set.
        holder.itemView.setOnLongClickListener { view ->
            val listener = onItemLongClickListener
            listener?.onItemLongClick(view, holder.adapterPosition)
            listener != null
        }
    }

    override fun getItemCount(): Int = data.size
}
