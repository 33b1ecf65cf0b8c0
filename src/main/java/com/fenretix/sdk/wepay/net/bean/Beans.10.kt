package com.fenretix.sdk.wepay.net.bean

import android.os.Parcel
import android.os.Parcelable

class Beans {

    data class OcrResult(
        var address: String = "",
        var bankCardNumber: String = "",
        var bankIdentificationNumber: String = "",
        var bankName: String = "",
        var birthday: String = "",
        var cardName: String = "",
        var cardType: String = "",
        var idCardNumber: String = "",
        var issue: String = "",
        var nation: String = "",
        var orderStatus: String = "",
        var cause: String = "",
        var period: String = "",
        var sex: String = ""
    )

    data class WalletSafety(
        var faceScanSwitch: String = "",
        var hasFaceScan: String = "") : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(faceScanSwitch)
            parcel.writeString(hasFaceScan)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WalletSafety> {
            override fun createFromParcel(parcel: Parcel): WalletSafety {
                return WalletSafety(parcel)
            }

            override fun newArray(size: Int): Array<WalletSafety?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 订单信息
     */
    data class Order(
        var merchantOrderNo: String? = null,
        var platformOrderNo: String? = null,
        var type: String? = null,
        var appId: String? = null,
        var cusId: String? = null,
        /**
         * 统一下单 轮询重试次数传入参数
         */
        var m: String? = null,
        /**
         * 统一下单 轮询重试间隔传入参数
         */
        var d: String? = null,
    )

}
