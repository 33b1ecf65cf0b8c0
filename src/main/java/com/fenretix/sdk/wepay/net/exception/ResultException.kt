/*
 * IOException with a result code; the JSON response converter throws it with code "1".
 */
package com.fenretix.sdk.wepay.net.exception

import java.io.IOException

class ResultException(val code: String, message: String) : IOException(message)
