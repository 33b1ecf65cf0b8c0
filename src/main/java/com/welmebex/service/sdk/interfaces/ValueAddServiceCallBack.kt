/*
 * Receives the source, status and error message of a service result.
 */
package com.welmebex.service.sdk.interfaces

/**
 * 服务钱包回调接口 WalletPayCallback
 */
interface ValueAddServiceCallBack {
    fun callback(source: String?, status: String?, errorMessage: String?)
}
