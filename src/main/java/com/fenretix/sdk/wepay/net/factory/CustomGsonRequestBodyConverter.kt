/*
 * Serialises each request value to a JSON string with the given adapter and sends it as a UTF-8
 * application/json body.
 */
package com.fenretix.sdk.wepay.net.factory

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

class CustomGsonRequestBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) :
    Converter<T, RequestBody> {

    companion object {
        @JvmField
        val MEDIA_TYPE: MediaType = MediaType.get("application/json; charset=UTF-8")
    }

    override fun convert(value: T): RequestBody = RequestBody.create(MEDIA_TYPE, adapter.toJson(value))
}
