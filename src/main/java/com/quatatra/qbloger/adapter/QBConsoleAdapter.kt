/*
 * Prints each log record to Android logcat as pretty-printed JSON, choosing the logcat priority
 * from the bit position of the record's lv value.
 */
package com.quatatra.qbloger.adapter

import android.util.Log
import com.google.gson.GsonBuilder
import com.quatatra.qbloger.data.LogData

internal class QBConsoleAdapter : QBLoggerAdapter {
    private val TAG = "QBConsole"
    override fun send(logData: LogData?) {
        if (logData != null) {
            val lv = logData.lv
            // The first branch whose shift gives zero wins, so the tests mean lv below 2, 4, 8, 16
            // and 32 in turn. For example, lv 4 gives 4 shr 1 = 2 and 4 shr 2 = 1, but 4 shr 3 =
            // 0, so it logs at info. An lv of 32 or more, or a negative lv, prints nothing.
            when {
                (lv shr 1) == 0 -> {
                    print(logData, 1)
                }
                (lv shr 2) == 0 -> {
                    print(logData, 2)
                }
                (lv shr 3) == 0 -> {
                    print(logData, 3)
                }
                (lv shr 4) == 0 -> {
                    print(logData, 4)
                }
                (lv shr 5) == 0 -> {
                    print(logData, 5)
                }
            }
        }
    }

    private fun print(logData: LogData, level: Int) {
        // A new Gson instance is built on every call.
        val gson = GsonBuilder().setPrettyPrinting().create()
        val json = gson.toJson(logData)
        when (level) {
            1 -> Log.v(TAG, json)
            2 -> Log.d(TAG, json)
            3 -> Log.i(TAG, json)
            4 -> Log.w(TAG, json)
            5 -> Log.e(TAG, json)
        }
    }

}
