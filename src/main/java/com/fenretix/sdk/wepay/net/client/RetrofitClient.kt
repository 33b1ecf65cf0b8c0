/*
 * Builds Retrofit/OkHttp clients whose interceptor wraps outgoing JSON bodies in a signed,
 * AES-encrypted envelope and unwraps encrypted responses back into plain JSON. On the way out,
 * getRequest adds common headers and getRequestStr merges common fields into the body and builds a
 * key-sorted value string with sortValue. encrypt then hashes that string with SHA-256, optionally
 * RSA-signs it, encrypts the JSON with an AES key, and sends that key RSA-encrypted in the
 * DECRYPT_KEY header. getResponse reverses this and checks the returned hmac with the same
 * sortValue scheme. The key material is cached in Constants, and mContext, set by create(context,
 * api), is needed before the key store or certificate asset can be read.
 */
package com.fenretix.sdk.wepay.net.client

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.fenretix.crypt.core.CryptService
import com.fenretix.crypt.core.java.utils.Base64
import com.fenretix.crypt.core.java.utils.Md5Util
import com.fenretix.crypt.sdk.CryptManager
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.RequestInfoBean
import com.fenretix.sdk.wepay.net.exception.ResultException
import com.fenretix.sdk.wepay.net.exception.UnknowException
import com.fenretix.sdk.wepay.net.factory.CustomGsonConverterFactory
import com.fenretix.sdk.wepay.net.factory.CustomGsonRequestBodyConverter
import com.fenretix.sdk.wepay.net.factory.HttpClientSslHelper
import com.fenretix.sdk.wepay.utlis.LogUtil
import com.fenretix.sdk.wepay.utlis.SHA256Utils
import com.fenretix.sdk.wepay.utlis.SystemUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyFactory
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.TreeSet
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.security.cert.CertificateException
import javax.security.cert.X509Certificate
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Used as a single instance through getInstance; the init block builds the default client, and
 * create(context, api) builds extra clients on demand.
 */
class RetrofitClient  {
    /**
     * Default client built in init; it never gets the custom SSL factory and building it does not
     * set mContext.
     */
    private val mRetrofit //retrofit 客户端
            : Retrofit

    /**
     * Set only by create(context, api); getPrivateKey and rsaPubKey read it, so they fail if that
     * call has not happened yet.
     */
    private lateinit var mContext: Context

    /**
     * Added before the logging interceptor, so the logger sees the already encrypted request and
     * the still encrypted response; decryption happens after chain.proceed returns.
     */
    private val mHttpInterceptor: Interceptor = object : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = getRequest(chain.request())
            val buffer = Buffer()
            if (request.body() != null) {
                request.body()!!.writeTo(buffer)
            }
            // An empty or non-JSON body makes getRequestStr fall back to the request with headers
            // only, unencrypted.
            val requestStr = buffer.readString(Charset.defaultCharset())
            val t = System.currentTimeMillis()
            val encryptedRequest = getRequestStr(request, requestStr)
            LogUtil.d("发送网络请求需要的时间" + (System.currentTimeMillis() - t))
            val response = chain.proceed(encryptedRequest)
            return getResponse(response)
        }
    }

    /**
     * Builds a new Retrofit on every call, with custom SSL for flavor types 2 and 3, and records
     * the context; mRetrofit is left as it was.
     */
    fun <T> create(context: Context,api: Class<T>): T {
        mContext =  context
        return createRetrofitInstance(context).create(api)
    }

    fun <T> create(api: Class<T>): T {
        return mRetrofit.create(api)
    }


    private fun buildLogInterceptor(): Interceptor {
        //日志拦截器
        val interceptor = HttpLoggingInterceptor()
        // Bodies are logged only when DEBUG is set, otherwise nothing.
        interceptor.setLevel(if (requestInfoBean.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
        return interceptor
    }

    private fun buildOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(requestInfoBean.DEFUALT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(requestInfoBean.READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(requestInfoBean.WRITE_TIMEOUT, TimeUnit.SECONDS).addInterceptor(
                        mHttpInterceptor
                ).addInterceptor(buildLogInterceptor())
        return builder.build()
    }

    private fun buildOkHttpClient(context: Context): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(requestInfoBean.DEFUALT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(requestInfoBean.READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(requestInfoBean.WRITE_TIMEOUT, TimeUnit.SECONDS).addInterceptor(
                mHttpInterceptor
            ).addInterceptor(buildLogInterceptor())
        // Type 2 covers the qa flavors and type 3 covers pro and any unrecognised flavor, so only
        // dev and local keep the default socket factory.
        if (type == 2 || type == 3) {
            // 测试与正式环境使用自定义SSL配置
            val sslContext = HttpClientSslHelper.getSslContext(context)
            builder.sslSocketFactory(sslContext!!.socketFactory)
        }
        return builder.build()
    }

    private fun createRetrofitInstance(context: Context): Retrofit {
        val builder = Retrofit.Builder()
        builder.client(buildOkHttpClient(context))
            .baseUrl(requestInfoBean.BASE_URL)
            .addConverterFactory(CustomGsonConverterFactory.create())
            .callbackExecutor( Executors.newCachedThreadPool())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        return builder.build()
    }

    @Throws(UnsupportedEncodingException::class)
    private fun getRequest(original: Request): Request {
        //设置通用参数
        val build = original.newBuilder()
        // addHeader appends, so a request that already carries one of these names ends up with two
        // values for it.
        build.addHeader("merchantId", Constants.merchantId)
        build.addHeader("walletId", Constants.walletId)
        build.addHeader("deviceNo", Constants.deviceNo)
        build.addHeader("requestId", Constants.requestId)
        build.addHeader("Accept-Language", "zh_CN")
        // Keeps the original method and body; the body is replaced later only if encryption
        // succeeds.
        build.method(original.method(), original.body())
        return build.build()
    }

    private fun getRequestStr(original: Request, str: String): Request {
        try {
            val json = JSON.parseObject(str)
            // These common fields overwrite any values with the same keys that the caller put in
            // the body.
            json["walletId"] = Constants.walletId
            json["deviceNo"] = Constants.deviceNo
            json["merchantId"] = Constants.merchantId
            // With SDK version 1.2 and integration version 3.0 this gives "a-p-1.2/a-i-3.0"; with
            // an empty integration version it gives just "a-p-1.2".
            json["version"] =
                "a-p-" + WalletPay.getInstance().getSdkVersion() + if (TextUtils.isEmpty(Constants.IntegrationSdkVersion)) "" else "/a-i-" + Constants.IntegrationSdkVersion
            // isRoot runs shell commands, so each intercepted request pays for two process
            // launches at most.
            json["isRoot"] = java.lang.String.valueOf(isRoot)
            // Removing the flag only changes the local parsed copy; the original body, flag
            // included, is sent unencrypted.
            if (json.getBooleanValue("isDownloadStore")) {
                json.remove("isDownloadStore")
                return original
            }
            // TreeSet orders keys by String natural order; isEncryption is left out of the signed
            // string but stays in the JSON unless encrypt removes it.
            val sortSet = TreeSet<String>()
            for (string in json.keys) {
                if ("isEncryption" != string) {
                    sortSet.add(string)
                }
            }
            val sign = sortValue(json, sortSet)
            return try {
                encrypt(original, sign, json)
            } catch (e: Exception) {
                // Encryption failures become IOException so OkHttp reports the call as failed, and
                // the rethrow below stops them falling back to a plain request.
                throw IOException("getRequestStr Exception" + e.message, e)
            }
        } catch (e: Exception) {
            if (e is IOException) throw e
            // Only parse and field errors reach here, and the request then goes out with headers
            // only.
            println("getRequestStr Exception" + e.message)
        }
        return original
    }

    /**
     * Unlike getRequestStr, nested objects include every key in the sorted string, isEncryption as
     * well.
     */
    private fun isJSON(`object`: JSONObject): String {
        val sortSet = TreeSet<String>()
        for (string in `object`.keys) {
            sortSet.add(string)
        }
        return sortValue(`object`, sortSet)
    }


    /**
     * Example: {"b":"2","a":"1","c":{"y":"9","x":""}} gives "1#2#9##": empty strings add nothing,
     * "9#" comes from the nested object, and a final "#" closes the non-empty nested result.
     */
    private fun sortValue(json: JSONObject, sortSet: TreeSet<String>): String {
        val sortStr = StringBuffer()
        for (s in sortSet) {
            // A null value is appended as "null" with no separator after it.
            val o = json[s]
            if (o is JSONObject) {
                sortStr.append(isJSON(o))
                if  (isJSON(o).isNotEmpty()){
                    sortStr.append("#")
                }
            } else if (o is JSONArray) {
                if (o.size > 0) {
                    for (j in 0 until o.size) {
                        // Objects inside arrays get no trailing "#", unlike objects held directly
                        // under a key.
                        if (o[j] is JSONObject) {
                            val jsonObject = o.getJSONObject(j)
                            sortStr.append(isJSON(jsonObject))
                        } else {
                            sortStr.append(o[j])
                            // This compares against the array itself, so every scalar array
                            // element is followed by "#", empty strings included.
                            if (""!=o) sortStr.append("#")
                        }
                    }
                }
            } else {
                sortStr.append(o)
                if (o != null && ""!=o) sortStr.append("#")
            }
        }
        LogUtil.d("排序的字符串:$sortStr")
        return sortStr.toString()
    }

    private val CERT_ALIAS = "test"

    @Throws(java.lang.Exception::class)
    private fun encrypt(
        request: Request,
        sortString: String,
        origin: JSONObject
    ): Request {
        val t = System.currentTimeMillis()
        // Without the flag, hmac is the plain SHA-256 string of sortString; with it, hmac becomes
        // a Base64 SHA256withRSA signature over that string's bytes.
        val isEncryption = origin.getBooleanValue("isEncryption")
        var hmac: String
        hmac = SHA256Utils.getSHA256StrJava(sortString)
        if (isEncryption) {
            var key: String? = Constants.key
            // The private key is read from the key store only once and then cached in
            // Constants.key for later requests and for decrypting responses.
            if (TextUtils.isEmpty(key)) {
                val storePath = Constants.storePath
                key = getPrivateKey(storePath)
                Constants.key = key
            }
            hmac = sign(hmac!!.toByteArray(Charset.defaultCharset()), key!!)
            // The flag is removed only when it is true; a false flag stays inside the encrypted
            // body.
            origin.remove("isEncryption")
        }

        origin["hmac"] = hmac
        LogUtil.d(origin.toString())

        val instance = CryptManager.getStandard()
        val aesKey = instance.aesKey
        // The whole JSON, hmac included, is encrypted with the AES key, and that ciphertext
        // becomes the new request body.
        val encrypt = instance.encrypt(origin.toString(), aesKey, CryptService.AES)

        // If the certificate could not be parsed, rsaPubKey returns "" and the check below makes
        // the next request try loading it again.
        if(TextUtils.isEmpty(Constants.publicKey)) {
            Constants.publicKey = rsaPubKey
        }
        val key2: String = Constants.publicKey!!
        // The AES key itself is RSA-encrypted with the server public key, so only the key holder
        // can read the body.
        val encrypt1 = instance.encrypt(aesKey, key2, CryptService.RSA)
        val requestBody = RequestBody.create(CustomGsonRequestBodyConverter.MEDIA_TYPE, encrypt)
        val build = request.newBuilder()
        // header() replaces any existing value; getValueEncoded URL-encodes the ciphertext only if
        // it has characters outside printable ASCII.
        build.header(DECRYPT_KEY, getValueEncoded(encrypt1))
        build.method(request.method(), requestBody)
        LogUtil.d("加密需要的时间" + (System.currentTimeMillis() - t))
        return build.build()
    }

    @Throws(java.lang.Exception::class)
    private fun getPrivateKey(filePath: String): String {
        val fis = FileInputStream(filePath)
        val ks = KeyStore.getInstance("PKCS12") //PKCS12
        // The store password is the MD5 of a fixed prefix joined with this device's Android ID, so
        // mContext must already be set.
        val password: CharArray = Md5Util.getMD5("examplepay-wallet_" + SystemUtils.getAndroidId(mContext)).toCharArray() //keystore 密钥

        try {
            ks.load(fis, password)
        } finally {
            fis!!.close()
        }
        var pk_alias = ""
        val en = ks.aliases()
        // Only the first alias in the store is used.
        if (en.hasMoreElements()) {
            pk_alias = en.nextElement() as String
        }
        val key: Key = ks.getKey(pk_alias, password)
        return getKeyString(key as PrivateKey)
    }
    /**
     * Reads the certificate asset named after merchantId, or a default file when it is empty, and
     * returns its public key in Base64; a certificate parse error yields "" and any other failure
     * becomes IOException.
     */
    private val rsaPubKey: String
        private get() {
            try {
                val inputStream = mContext!!.assets
                    .open(
                        if (TextUtils.isEmpty(Constants.merchantId)) "120140417.cer" else Constants.merchantId + ".cer"
                    )
                // available() is used as the full size of the asset stream before one read fills
                // the array.
                val bytes = ByteArray(inputStream.available())
                inputStream.use { it.read(bytes) }
                val publicKey: PublicKey
                return try {
                    val certificate = X509Certificate.getInstance(bytes)
                    publicKey = certificate.publicKey
                    getKeyString(publicKey)
                } catch (e: CertificateException) {
                    e.printStackTrace()
                    ""
                }
            } catch (e: java.lang.Exception) {
                throw IOException("获取证书失败")
            }
        }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        SignatureException::class,
        InvalidKeySpecException::class
    )
    /**
     * Expects a Base64 PKCS#8 RSA private key, as produced by getKeyString, and returns a Base64
     * SHA256withRSA signature.
     */
    private fun sign(data: ByteArray, privateKey: String): String {
        val privateKeyBytes = Base64.decode(privateKey)
        val priPKCS8 = PKCS8EncodedKeySpec(privateKeyBytes)
        val key: PrivateKey = KeyFactory.getInstance("RSA").generatePrivate(priPKCS8)
        val signature: Signature = Signature.getInstance("SHA256withRSA")
        signature.initSign(key)
        signature.update(data)
        return Base64.encodeToString(signature.sign())
    }

    /**
     * Expects a Base64 X.509 public key; a mismatched signature returns false, while a malformed
     * key throws.
     */
    private fun verify(data: ByteArray, publicKeyStr: String?, sign: String): Boolean {
        val publicKeyBytes = Base64.decode(publicKeyStr!!)
        val pubX509 = X509EncodedKeySpec(publicKeyBytes)
        val keyFactory: KeyFactory = KeyFactory.getInstance(
            "RSA"
        )
        val key: PublicKey = keyFactory.generatePublic(pubX509)
        val signature: Signature = Signature.getInstance("SHA256withRSA")
        signature.initVerify(key)
        signature.update(data)
        val bytes = Base64.decode(sign)
        return signature.verify(bytes)
    }

    private val type: Int
        get() {
            // dev and local map to 1, qa and qasunmi to 2, and pro or any other value to 3.
            when (requestInfoBean.FLAVOR) {
                "dev", "local" -> return 1
                "qa", "qasunmi" -> return 2
                "pro" -> return 3
                else -> return 3
            }
        }

    @Throws(IOException::class)
    private fun getResponse(original: Response): Response {
        val t = System.currentTimeMillis()
        val segments = original.request().url().pathSegments()
        // A redirect to a path with both "error" and "page" segments is turned into an exception
        // carrying the HTTP code instead of being parsed.
        if (segments.contains("error") && segments.contains("page")) {
            throw UnknowException(String.format("<-- http %d message: %s", original.code(), "error page"))
        }
        //判断decryptkey是否存在
        val decryptKey = original.header(
            DECRYPT_KEY
        )
        // Responses without the key header are returned as they are, with no decryption or hmac
        // check.
        if (!TextUtils.isEmpty(decryptKey)) {
            try {
                var p9Key: String? = ""
                //如果httpKey存在则提取出解密密钥
                val inst = CryptManager.getStandard()
                val body = original.body()
                val retStr = body!!.string()
                // The header is RSA-decrypted with Constants.key to recover the AES key, so a
                // private key must already be cached, which encrypt does on a request with
                // isEncryption true.
                val decodeAESKey: String = inst.decrypt(decryptKey!!, Constants.key, CryptService.RSA, 2)
                val sourse = JSON.parseObject(retStr).getString("data")
                val decodeStr = inst.decrypt(sourse, decodeAESKey, CryptService.AES)

                LogUtil.d("解密的str:$decodeStr")
                val t2 = System.currentTimeMillis()
                val jsonObject = JSON.parseObject(decodeStr)
                val sign = jsonObject.getString("hmac")
                //验证接口-----验签
                if (!TextUtils.isEmpty(sign)) {
                    jsonObject.remove("hmac")
                    val sortSet = TreeSet<String>()
                    for (string in jsonObject.keys) {
                        sortSet.add(string)
                    }
                    val sortString = sortValue(jsonObject, sortSet)
                    val shaStr = SHA256Utils.getSHA256StrJava(sortString)
                    val digest = shaStr.toByteArray(Charset.defaultCharset())
                    p9Key = Constants.publicKey
                    if (!verify(digest, p9Key, sign)) throw ResultException("1", "解密失败")
                    LogUtil.d("验签需要的时间" + (System.currentTimeMillis() - t2))
                }
                // body.string() has already used up the original body, so the decrypted text is
                // wrapped in a new body with the same content type.
                val newBody = ResponseBody.create(body.contentType(), decodeStr)
                val newResponse = original.newBuilder().body(newBody).build()
                LogUtil.d("解密需要的时间" + (System.currentTimeMillis() - t))
                return newResponse
            } catch (e: Throwable) {
                // Any other failure, including bad keys, malformed JSON or a missing data field,
                // is reported as the same ResultException.
                if (e is ResultException) throw e
                throw ResultException("1", "解密失败")
            }
        }
        return original
    }

    companion object {
        const val TOKENID = "tokenId"
        private var INSTANCE: RetrofitClient? = null
        @JvmStatic
        fun getInstance(): RetrofitClient {
                if (INSTANCE == null) {
                    synchronized(RetrofitClient::class.java) {
                        if (INSTANCE == null) {
                            INSTANCE = RetrofitClient()
                        }
                    }
                }
                return INSTANCE!!
            }
        const val ACCEPT = "Accept"
        var ACCEPT_LANGUAGE = "Accept-Language"
            private set
        var TOKEN_ID: String? = ""
        var MD5KEY: String? = ""
        var APPNAME = "sampleapp"
        var UNIQUE_DEVICEID = "uniqueDeviceId"
            private set
        var CLIENTID = "member"
            private set
        var DOMIAN = "CONSUMERFINANCE"
            private set
        var HOLDER_CODE = "holdercode"
            private set
        var MACHINE_NUM = "machineNum"
            private set
        /**
         * The same header name carries the encrypted AES key in both directions.
         */
        private var DECRYPT_KEY = "encryptKey"
        var API_VERSION = ""
        /**
         * The init block and both builders read this; changing it after getInstance affects only
         * later create(context, api) clients.
         */
        var requestInfoBean = RequestInfoBean()

        /**
         * Newlines are always removed; if any character is below 32 or above 126, the whole string
         * is URL-encoded in UTF-8, so "ab\né" becomes "ab%C3%A9". A null input yields the text
         * "null".
         */
        @Throws(UnsupportedEncodingException::class)
        fun getValueEncoded(str: String?): String {
            if (str == null) return "null"
            var result = str.replace("\n", "")
            val len = result.length
            loop@ for (i in 0 until len) {
                if (result[i].code <= 31 || result[i].code >= 127) {
                    result = URLEncoder.encode(result, "UTF-8")
                    break@loop
                }
            }
            return result
        }
    }

    /**
     * It must stay below mHttpInterceptor's declaration, because properties and init blocks run in
     * source order and buildOkHttpClient needs that interceptor.
     */
    init {
        // 构建默认的retrofit客户端
        val builder = Retrofit.Builder()
        builder.client(buildOkHttpClient())
            .baseUrl(requestInfoBean.BASE_URL)
            .addConverterFactory(CustomGsonConverterFactory.create())
            .callbackExecutor(Executors.newCachedThreadPool())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        mRetrofit = builder.build()
    }

    private fun getKeyString(key: Key): String {
        val keyBytes = key.encoded
        // Returns the key's standard encoding as Base64 text, the format that sign and verify
        // decode.
        val keyBase64Bytes = Base64.encodeBase64(keyBytes)
        return String(keyBase64Bytes, Charsets.UTF_8)
    }

    val isRoot: Boolean
        get() {
            // True when an su binary exists at either path and its ls listing shows an owner
            // execute bit.
            if (File("/system/bin/su").exists() && isCanExecute("/system/bin/su")) {
                return true
            }
            return File("/system/xbin/su").exists() && isCanExecute("/system/xbin/su")
        }

    private fun isCanExecute(filePath: String): Boolean {
        var result = false
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec("ls -l $filePath")
            val `in` = process!!.inputStream
            val reader = BufferedReader(InputStreamReader(`in`))
            val str = reader.readLine()
            // Index 3 is the owner execute slot of a listing such as "-rwsr-xr-x" or "-rwxr-xr-x",
            // where 's' or 'x' counts as executable.
            if (str != null && str.length >= 4) {
                val flag = str[3]
                if (flag == 's' || flag == 'x') {
                    result = true
                }
            }
            return result
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            process?.destroy()
        }
        return result
    }

}
