/*
 * Holds the settings QBLogger reads through sConfig, where logMessage checks enableConsole and
 * enableReport on every call.
 */
package com.quatatra.qbloger.logger

class QBLoggerConfig {
    //当前user id
    var userid:String? = null

    //log request period
    var period:Long = 30000

    //是否显示logcat
    var enableConsole: Boolean = true
    //是否上报日志，需先确定报送地址
    var enableReport: Boolean = true
    //上报日志的级别
    var reportLevel: Int = 1
}
