/*
 * Builds random strings in which each character is picked on its own from a 62-character alphabet
 * of letters and digits.
 */
package com.quatatra.qbloger.util

import kotlin.random.Random

object CommonUtils {
    private const val CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

    //随机字符串（字母和数字）
    @JvmStatic
    fun getRandomString(length: Int): String {
        val builder = StringBuilder(length)
        // A length of 0 gives an empty string.
        for (i in 0 until length) {
            builder.append(CHARS[Random.nextInt(CHARS.length)])
        }
        return builder.toString()
    }
}
