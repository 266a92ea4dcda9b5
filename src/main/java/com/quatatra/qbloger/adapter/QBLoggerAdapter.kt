/*
 * Defines the output contract every adapter implements: receive a possibly null LogData through
 * send.
 */
package com.quatatra.qbloger.adapter

import com.quatatra.qbloger.data.LogData

internal interface QBLoggerAdapter {
    fun send(logData: LogData?)

}
