/*
 * Inflates a layout holding an icon and a message text, fills both from XML attributes, and later
 * lets callers change the message and choose which of two drawables the icon shows. The drawables
 * and the default text are read once, during construction. updateIcon is the one place that maps
 * the current error type to a drawable, and both the init path and setErrType go through it.
 */
package com.fenretix.sdk.wepay.ui.view.empty

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.fenretix.sdk.wepay.R

/**
 * Shows an icon and a message for empty or error states.
 */
class EmptyView(context: Context, attributeSet: AttributeSet) : RelativeLayout(context, attributeSet) {

    private lateinit var icon: ImageView
    private lateinit var msgText: TextView
    private lateinit var typedArray: TypedArray
    private lateinit var warnIcon: Drawable
    private lateinit var netErrIcon: Drawable
    private lateinit var msgString: String
    /**
     * Starts at TYPE_DEFAULT, so construction shows the warning drawable if one was given.
     */
    private var errType: Int = TYPE_DEFAULT



    init {
        initAttrs(attributeSet)

    }

    private fun initAttrs(attributeSet: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.webox_layout_message, this, true)
        icon = findViewById(R.id.iv_ico)
        msgText = findViewById(R.id.tv_message)

        attributeSet?.also {
            typedArray = context.obtainStyledAttributes(it, R.styleable.EmptyView )
            // A drawable or text stays uninitialized when its attribute is absent. The
            // isInitialized checks below and in updateIcon keep those lateinit reads from
            // throwing.
            typedArray.getDrawable(R.styleable.EmptyView_warnIcon)?.let { warnIcon = it }
            typedArray.getDrawable(R.styleable.EmptyView_netErrIcon)?.let { netErrIcon = it }
            typedArray.getString(R.styleable.EmptyView_msgText)?.let { msgString = it }
            updateIcon()
            if (::msgString.isInitialized) msgText.text = msgString

            typedArray.recycle()
        }
    }

    private fun updateIcon() {
        // A type other than the two constants matches no branch and leaves the current icon
        // unchanged.
        when(errType){
            TYPE_DEFAULT -> {
                if (::warnIcon.isInitialized) icon.setImageDrawable(warnIcon)
            }
            TYPE_NET_ERR -> {
                if (::netErrIcon.isInitialized) icon.setImageDrawable(netErrIcon)
            }
        }

    }

    fun setErrMsg(msg : String){
        msgString = msg
        msgText.text = msg
    }
    fun setErrMsg(msg: String, type :Int){
        setErrMsg(msg)
        setErrType(type)
    }

    fun setErrType(type : Int){
        errType = type
        updateIcon()
    }

    companion object {
        val TYPE_DEFAULT = 0
        val TYPE_NET_ERR = 1
    }

}
