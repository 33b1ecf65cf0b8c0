package com.fenretix.sdk.wepay.net.bean

import androidx.annotation.Keep

@Keep
class Beans {
    /*查询绑定信息*/
    @Keep
    data class BindQueryResultInfo(
        var bankCardNumber: String = "",
        var bankName: String = "",
        var bindCardId: String = "",
        var bindStatus: String = "",
        var cardType: String = "",
        var deviceNo: String = "",
        var isRoot: String = "",
        var merchantId: String = "",
        var name: String = "",
        var status: String = "",
        var token: String = "",
        var walletId: String = "",
    )

    /*查询人脸开关*/
    @Keep
    data class FaceSwitchResultInfo(
        var deviceNo: String = "",
        var faceScanSwitch: String = "",
        var merchantId: String = "",
        var status: String = "",
        var code: String = "",
        var cause: String = "",
        var walletId: String = "",
    )

}
