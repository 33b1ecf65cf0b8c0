@file:JvmName("FenretixPasswordInputViewKt")

package com.fenretix.sdk.wepay.ui.view.keyboard

/**
 * Get the password
 */
fun FenretixPasswordInputView.getPassword (): String {
    return this.getPassword()
}

/**
 * password authority failed or password is required
 */
fun FenretixPasswordInputView.setErrorText (txt: String) {
    this.setErrorText(txt)
}

/**
 * set the message text
 */
fun FenretixPasswordInputView.setMessageText (txt: String) {
    this.messageText = txt
}


/**
 * set the on success callback fun, passing this view to it
 */
fun FenretixPasswordInputView.setOnSuccess (handler: FenretixPasswordInputSuccessHandler) {
    this.setOnSuccessHandler(this, handler)
}

/**
 * set the show password fun
 */
fun FenretixPasswordInputView.setPassword (pwd: String) {
    this.setPassword(pwd)
}

/**
 * set the title text
 */
fun FenretixPasswordInputView.setTitle(title: String) {
    this.setTitleText(title)
}
