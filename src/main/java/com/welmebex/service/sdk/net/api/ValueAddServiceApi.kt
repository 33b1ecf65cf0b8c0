/*
 * Retrofit service that posts any request body to the token validation endpoint and streams the
 * parsed result.
 */
package com.welmebex.service.sdk.net.api

import com.welmebex.service.sdk.net.bean.ServiceBeans
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

interface ValueAddServiceApi {

    /**
     * 校验token
     */
    @POST("valueAdded/validateToken")
    fun serviceValidateToken(@Body param: Any): Flowable<ServiceBeans.ValidateTokenResult>

}
