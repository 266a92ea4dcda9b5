/*
 * Hashes UTF-8 text with MD5 into 32 uppercase hex characters.
 */
package com.quatatra.qbloger.util

import java.security.MessageDigest

object EncryptUtils {
    //MD5 的大写十六进制串，null 得到空串
    @JvmStatic
    fun encryptMD5ToString(data: String?): String {
        if (data == null) return ""
        val bytes = MessageDigest.getInstance("MD5").digest(data.toByteArray(Charsets.UTF_8))
        val builder = StringBuilder(bytes.size * 2)
        // %02X pads each of the 16 bytes to two digits and prints a negative byte unsigned, so -1
        // gives "FF".
        bytes.forEach { builder.append(String.format("%02X", it)) }
        return builder.toString()
    }
}
