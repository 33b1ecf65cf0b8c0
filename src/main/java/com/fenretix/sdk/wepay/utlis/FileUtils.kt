/*
 * Writes a byte array to a path, creating missing parent directories first and replacing any
 * existing content.
 */
package com.fenretix.sdk.wepay.utlis

import java.io.File
import java.io.FileOutputStream

object FileUtils {
    @JvmStatic
    fun saveFile(path: String, data: ByteArray) {
        val file = File(path)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { it.write(data) }
    }
}
