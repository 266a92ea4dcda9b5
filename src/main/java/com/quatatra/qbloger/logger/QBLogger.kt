/*
 * Builds a log record for each call and routes it to the console and report adapters. initialize
 * must run before the logging calls so that sApplication is set; it also swaps in a config when
 * one is given. Each level method captures its caller's location and passes it, with a fixed level
 * number from 1 to 5, to logMessage. logMessage wraps the message, that location and any user info
 * in a QBLog, then reads sConfig to decide which adapters receive the record.
 */
package com.quatatra.qbloger.logger

import android.content.Context
import com.quatatra.qbloger.adapter.QBConsoleAdapter
import com.quatatra.qbloger.adapter.QBKafkaAdapter
import com.quatatra.qbloger.adapter.QBLoggerAdapter
import com.quatatra.qbloger.constant.LogNetConst
import com.quatatra.qbloger.data.LogData
import com.quatatra.qbloger.data.MetaData
import com.quatatra.qbloger.data.QBLog

class QBLogger{

    companion object {
        @JvmStatic
        lateinit var sApplication: Context
        @JvmField
        var sConfig = QBLoggerConfig()


        @JvmStatic
        fun initialize(context: Context, config: QBLoggerConfig?=null) {
            // Stores the application context rather than the given one, so this static field does
            // not hold on to a shorter-lived context such as an Activity.
            sApplication = context.applicationContext
            if (config != null) {
                sConfig = config
            }
        }

        @JvmStatic
        fun changeEnvironment(environment: String) {
            LogNetConst.changeEnvironment(environment)
        }

        @JvmStatic
        fun verbose(_message: String,userInfo: Map<String, Any>? = null) {
            logMessage(1, _message, traceParent(),userInfo)
        }

        @JvmStatic
        fun debug(_message: String,userInfo: Map<String, Any>? = null) {
            logMessage(2, _message, traceParent(),userInfo)
        }

        @JvmStatic
        fun info(_message: String,userInfo: Map<String, Any>? = null) {
            logMessage(3, _message, traceParent(),userInfo)
        }

        @JvmStatic
        fun warning(_message: String,userInfo: Map<String, Any>? = null) {
            logMessage(4, _message, traceParent(),userInfo)
        }

        @JvmStatic
        fun error(_message: String,userInfo: Map<String, Any>? = null) {
            logMessage(5, _message, traceParent(),userInfo)
        }


        /**
         * A new adapter is created for each enabled output on every call, and with both flags off
         * the record is built and then dropped.
         */
        private fun logMessage(logLevel: Int, _message: String, metaData: MetaData, userInfo: Map<String, Any>?) {
            var logData = LogData()
            var qbLog = QBLog(_message)
            qbLog.metadata = metaData
            qbLog.user_info = userInfo
            logData.log = qbLog
            logData.lv = logLevel

            if (sConfig.enableConsole){
                var consoleAdapter: QBLoggerAdapter = QBConsoleAdapter()
                consoleAdapter.send(logData)
            }
            if (sConfig.enableReport){
                var networkAdapter: QBLoggerAdapter = QBKafkaAdapter()
                networkAdapter.send(logData)
            }
        }

        // The caller is the first stack frame outside QBLogger and its companion
        private fun traceParent(): MetaData {
            var metaData = MetaData()
            val stackTrace = Exception().stackTrace
            val loggerName = QBLogger::class.java.name
            val index = stackTrace.indexOfFirst { it.className != loggerName && !it.className.startsWith("$loggerName$") }
            // When no frame outside QBLogger is found, the MetaData is returned with file,
            // function and line left null.
            if (index >= 0) {
                metaData.file = stackTrace[index].className
                metaData.function = stackTrace[index].methodName
                metaData.line = stackTrace[index].lineNumber
            }
            return metaData
        }


    }

}
