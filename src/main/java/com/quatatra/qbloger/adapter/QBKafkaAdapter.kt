/*
 * Queues a record for Kafka upload only when the configured reportLevel shifted right by the
 * record's lv is zero.
 */
package com.quatatra.qbloger.adapter

import com.quatatra.qbloger.data.LogData
import com.quatatra.qbloger.logger.QBLogger

internal class QBKafkaAdapter : QBLoggerAdapter {
    override fun send(logData: LogData?) {
        val reportLevel=QBLogger.sConfig.reportLevel
        if(logData!=null && (reportLevel shr logData.lv)==0) {
            QBKafkaNet.instance.send(logData)
        }
    }
}
