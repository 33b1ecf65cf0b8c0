/*
 * Reads a whole file and returns it Base64-encoded, or null when the path is null or no file
 * exists there.
 */
package com.fenretix.sdk.wepay.utlis

import com.fenretix.crypt.core.java.utils.Base64
import java.io.File

object ImageUtil {
    @JvmStatic
    fun imageToBase64(path: String?): String? {
        if (path == null) return null
        val file = File(path)
        if (!file.exists()) return null
        return Base64.encodeToString(file.readBytes())
    }
}
