/*
 * Mutable request settings: header values, a debug flag, three timeouts defaulting to 60, the
 * gateway base URL, a flavor name and an optional Context.
 */
package com.fenretix.sdk.wepay.net.bean

import android.content.Context

class RequestInfoBean {
    var API_VERSION: String = ""
    var ACCEPT: String = ""
    var ACCEPT_LANGUAGE: String = ""
    var HOLDER_CODE: String = ""
    var DEBUG: Boolean = false
    var DEFUALT_TIMEOUT: Long = 60L
    var WRITE_TIMEOUT: Long = 60L
    var READ_TIMEOUT: Long = 60L
    var BASE_URL: String = "https://gateway.pay.example/"
    var FLAVOR: String = ""
    var context: Context? = null
}
