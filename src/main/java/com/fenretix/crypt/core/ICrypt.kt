package com.fenretix.crypt.core

interface ICrypt {

    /**
     * 加密
     * @param plain 需要加密的明文
     * @param key 密钥
     * @return 密文字符串
     */
    fun encrypt(plain: String, key: String) : String


    /**
     * 加密
     * @param plain 需要加密的明文
     * @param key 密钥
     * @param type 加密方式 根据不同加密算法进行扩展
     * @return 密文字符串
     */
    fun encrypt(plain: String, key: String, type: Int) : String

    /**
     * 解密
     * @param cipher 需要解密的密文
     * @param key 密钥
     * @return 明文
     */
    fun decrypt(cipher: String, key: String) : String


    /**
     * 解密
     * @param cipher 需要解密的密文
     * @param key 密钥
     * @param type 加密方式 根据不同加密算法进行扩展
     * @return 明文
     */
    fun decrypt(cipher: String, key: String, type: Int) : String

    fun getKey(obj : Any?) : String

}
