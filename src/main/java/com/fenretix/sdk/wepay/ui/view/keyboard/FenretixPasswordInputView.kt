/*
 * Builds a six-key password pad from an embedded keyboard. Each key press is mirrored in two
 * places: as a character in an edit text, and as an id in aList. The two stores grow and shrink
 * together. When six keys are held, the text is cleared and a loading dialog is shown. The handler
 * then receives the ids joined by semicolons, together with the view given through
 * setOnSuccessHandler or else this layout. Callers reset the pad through setPassword with an empty
 * string, which also hides that dialog.
 */
package com.fenretix.sdk.wepay.ui.view.keyboard

import android.app.ProgressDialog
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.ui.view.dialog.LoadingDialog
import com.fenretix.sdk.wepay.utlis.LogUtil

/**
 * @description: This class defines a wallet password input component with its own keyboard.
 */
class FenretixPasswordInputView(context: Context, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet) {

    lateinit var msgLabel: TextView
    lateinit var titleLabel: TextView
    lateinit var keyboard: KeyboardView
    private lateinit var password: PasswordEditText
    lateinit var errLabel: TextView

    lateinit var typedArray: TypedArray

    private var successHandler: FenretixPasswordInputSuccessHandler? = null

    private lateinit var viewInstance: View

    // 记录每次输入密码
    val aList = ArrayList<String>()

    /**
     * Created in init as a LoadingDialog. It is shown once six keys are collected and hidden by
     * setPassword with an empty string.
     */
    var mDialog :ProgressDialog? =null
    init {
        initAttrs(attributeSet)
        mDialog= LoadingDialog(context)
    }
    private fun hideLoadingDialog(){
        if(this.mDialog!=null &&this.mDialog!!.isShowing){
            mDialog?.dismiss()
        }
    }
    private fun initAttrs(attributeSet: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.webox_layout_password_input, this, true);
        this.msgLabel = this.findViewById(R.id.layout_password_label_message)
        this.titleLabel = this.findViewById(R.id.layout_password_label_title)
        this.keyboard = this.findViewById(R.id.layout_password_keyboard)
        this.password = this.findViewById(R.id.layout_password_input_password)
        this.errLabel = this.findViewById(R.id.layout_password_label_error)

        attributeSet?.also {
            this.typedArray = context.theme.obtainStyledAttributes(it, R.styleable.FenretixPasswordInputView, 0, 0);
            // An empty id marks the delete key; any other id is treated as a key press to record.
            keyboard.setOnKeyChangeListener(object : KeyChangeListener {
                override fun onKeyChange(key: View?, value: String?, id: String?) {
                    // 已输入六位时再按数字键，清除aList和EditText内容
                    if (password.text!!.length >= 6 || aList.size >= 6) {
                        // A press made while six entries are already held starts over. Both stores
                        // are emptied and that press is dropped, so the seventh press leaves an
                        // empty field.
                        if (id!!.length > 0) {
                            aList.clear()
                            password.text!!.clear()
                            return
                        }
                    }
                    if (id!!.length == 0) { //如果删除
                        // With two or more characters, only the last one is removed. aList is then
                        // cut at the new text length, which drops its last id: text of length 3
                        // becomes 2, and index 2 is removed. With one character or none, both
                        // stores are cleared.
                        if (password.text!!.isNotEmpty() && password.text!!.length > 1) {
                            password.text!!.delete(password.text!!.length - 1, password.text!!.length)
                            aList.removeAt(password.text!!.length)
                            LogUtil.d("aList删除：" + aList.size)
                        } else {
                            password.text!!.clear()
                            aList.clear()
                        }
                        return
                    }
                    // 未输入达到6位
                    if (password.text!!.length < 6) {
                        // Only the first character of value is shown in the field, while the full
                        // id is what gets reported.
                        password.text!!.append(value!!.substring(0, 1))
                        aList.add(id!!)
                        LogUtil.d("aList添加：" + aList.size)
                    }
                    // 密码输入完毕
                    if (password.text!!.length == 6 && aList.size == 6) {
                        // Without a handler, the six entries stay in place until the next key
                        // press clears them.
                        if (successHandler !=null) {
                            password.text!!.clear()
                            showLoadingDialog()
                            LogUtil.d("aList最终：" + aList.size)
                            // 转成StringBuffer 加上间隔符；通过接口回调

                            var buffer = StringBuffer()
                            for (n in aList) {
                                buffer.append(n + ";")
                            }
                            val callbackView: View = if (this@FenretixPasswordInputView::viewInstance.isInitialized) viewInstance else this@FenretixPasswordInputView
                            // The trailing separator is cut off, so ids a, b, c, d, e, f give
                            // "a;b;c;d;e;f".
                            successHandler?.onSuccess(callbackView, buffer.toString().substring(0, buffer.toString().length - 1))
                            aList.clear()
                            buffer.setLength(0)
                        }
                    }
                }
            })
            typedArray.recycle();
        }
    }
    private fun showLoadingDialog(){
        if(this.mDialog!=null &&!this.mDialog!!.isShowing){
            mDialog?.show()
        }
    }

    /**
     * Get/Set the message text.
     */
    var messageText: String
        get() = msgLabel.text.toString()
        set(txt) {
            msgLabel.text = txt
        }

    /**
     * Get the password
     */
    fun getPassword(): String {
        return password.text.toString()
    }

    /**
     * password authority failed or password is required
     */
    fun setErrorText(txt: String) {
        this.errLabel.text = txt
    }

    /**
     * set the success handler and the view passed to its callback
     */
    fun setOnSuccessHandler(view: View, handler: FenretixPasswordInputSuccessHandler) {
        setOnSuccessHandler(handler)
        // viewInstance stays unset if only the one-argument overload is used; the callback then
        // receives this layout.
        this.viewInstance = view
    }

    /**
     * does not set the view passed to the callback, use setOnSuccessHandler(view, handler) for that
     */
    fun setOnSuccessHandler(handler: FenretixPasswordInputSuccessHandler) {
        successHandler = handler
    }

    /**
     * set the password
     */

    fun setPassword(pwd: String) {
        this.password.text!!.clear()
        // An empty string is the reset path after a callback and also dismisses the loading
        // dialog. A non-empty one is appended as shown text without touching aList.
        if(pwd.length==0){
            this.hideLoadingDialog()
            return
        }
        this.password.text!!.append(pwd)
    }

    /**
     * set the title label
     */
    fun setTitleText(txt: String) {
        this.titleLabel.text = txt
    }
}
