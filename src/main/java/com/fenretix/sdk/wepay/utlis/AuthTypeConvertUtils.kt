/*
 * Maps the forced payment authorization types to their plain forms for network requests.
 */
package com.fenretix.sdk.wepay.utlis

import com.fenretix.sdk.wepay.net.bean.PayAuthType

/**
 * 名称：AuthTypeConvertUtils
 * 描述：授权方式转换工具类
 */

object AuthTypeConvertUtils {
    /**
     * 名称：authTypeToNetWork
     * 描述：将授权类型转换为请求所需参数
     * @param nowType:String 授权类型
     * @return authType:String 转换成的授权类型
     */
    fun authTypeToNetWork(nowType:String): String{
        var authType = nowType;
        // FORCE_FACE_SCAN becomes FACE_SCAN and FORCE_PAY_PASSWORD becomes PAY_PASSWORD; any other
        // value is returned unchanged.
        if (nowType == PayAuthType.FORCE_FACE_SCAN){
            authType = PayAuthType.FACE_SCAN
        }else if (nowType == PayAuthType.FORCE_PAY_PASSWORD){
            authType = PayAuthType.PAY_PASSWORD
        }
        return authType
    }
}
