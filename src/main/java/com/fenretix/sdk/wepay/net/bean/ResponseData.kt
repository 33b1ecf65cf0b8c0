/*
 * Generic reply envelope of status, code, cause and typed data, all null by default.
 */
package com.fenretix.sdk.wepay.net.bean

data class ResponseData<T>(
    var status: String? = null,
    var code: String? = null,
    var cause: String? = null,
    var data: T? = null
)
