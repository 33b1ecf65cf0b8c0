/*
 * Process-wide mutable SDK settings: gateway and page addresses, session identifiers, user display
 * fields, keys, theme colours and feature switches, all plain fields with no synchronisation.
 */
package com.fenretix.sdk.wepay.constant

object Constants {
    @JvmField var baseUrl: String = "https://gateway.pay.example/"
    @JvmField var h5Url: String = ""
    @JvmField var serviceAgreementUrl: String = ""

    @JvmField var merchantId: String? = ""
    @JvmField var walletId: String? = ""
    @JvmField var deviceNo: String? = ""
    @JvmField var requestId: String? = ""
    @JvmField var token: String? = ""
    const val forgetPasswordToken = "forgetPasswordToken"

    @JvmField var balance: String? = ""
    @JvmField var amount: String? = ""
    @JvmField var REALNAME: String = ""
    @JvmField var mobileDesc: String = ""
    @JvmField var idCardNoDesc: String = ""

    @JvmField var key: String? = ""
    @JvmField var publicKey: String? = ""
    @JvmField var storePath: String = ""

    /**
     * BaseActivity parses the toolbar colours only when they are non-empty, but
     * BottomButtonFragment passes both button colours straight to Color.parseColor, so those must
     * always be valid strings such as #4b89ff.
     */
    @JvmField var buttonColor: String = "#4b89ff"
    @JvmField var buttonTextColor: String = "#ffffff"
    @JvmField var toolBarColor: String = "#ffffff"
    @JvmField var toolBarTextColor: String = "#000000"
    @JvmField var toolBarBackImgColor: Int = 0

    @JvmField var isRandomKeyboard: Boolean = false
    @JvmField var isOnlySupportBalance: Boolean = false
    @JvmField var sourceList: ArrayList<String> = ArrayList()
    @JvmField var biopsy: Int = 0
    @JvmField var IntegrationSdkVersion: String? = ""

    /**
     * Fixed list-mode keys, unlike the reassignable fields above.
     */
    const val justShowList = "JUST_SHOW_LIST"
    const val choseShowList = "CHOSE_SHOW_LIST"
}
