/*
 * Swaps the two-argument encrypt and decrypt for AesUtil calls and supplies keys: a null argument
 * yields a fresh random 16-character key, a Context yields getLocalKey's result. The typed
 * overloads stay inherited from AesImpl.
 */
package com.fenretix.crypt.core.java

import android.content.Context
import com.fenretix.crypt.core.cxx.AesImpl
import com.fenretix.crypt.core.java.utils.AesUtil
import java.security.SecureRandom

class AesJavaImpl: AesImpl() {
    private fun getRandomKey(length : Int) : String{

        if(length < 1) return ""

        val builder = StringBuilder()
        val random = SecureRandom()

        val random1 = SecureRandom()

        for (i in 0 until length){
            // Picks a class first, then a member, so each digit has a 1/30 chance and each letter
            // 1/78; length 16 gives 16 such characters.
            when(random.nextInt(3)){
                0 -> builder.append(random1.nextInt(10))
                1-> builder.append((65 + random1.nextInt(26)).toChar())  // 65-90 ASCII 大写字母
                2-> builder.append((97 + random1.nextInt(26)).toChar())  // 97-122 ASCII 小写字母
            }
        }
        return builder.toString()
    }

    override fun decrypt(cipher: String, key: String): String = AesUtil.decrypt(cipher, key)


    override fun encrypt(plain: String, key: String): String = AesUtil.encrypt(plain, key)


    override fun getKey(obj: Any?): String {
        return if(null == obj) getRandomKey(16)
                else getLocalKey(obj as Context)
    }


}
