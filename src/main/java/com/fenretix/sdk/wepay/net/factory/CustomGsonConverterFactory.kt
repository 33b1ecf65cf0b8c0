/*
 * Plugs Gson into Retrofit for every type. Request values go to CustomGsonRequestBodyConverter as
 * JSON, and each response body is read whole as text and parsed with an adapter for the declared
 * type.
 */
package com.fenretix.sdk.wepay.net.factory

import com.fenretix.sdk.wepay.net.exception.ResultException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class CustomGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        @JvmStatic
        fun create(): CustomGsonConverterFactory = CustomGsonConverterFactory(Gson())
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any> { body ->
            body.use {
                val text = it.string()
                try {
                    adapter.fromJson(text)
                } catch (e: Exception) {
                    throw ResultException("1", "数据解析失败")
                }
            }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> = CustomGsonRequestBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))
}
