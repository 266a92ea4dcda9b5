/*
 * Holds one log record, which QBLogger fills with a level number and a QBLog before handing it to
 * the adapters.
 */
package com.quatatra.qbloger.data

import com.quatatra.qbloger.logger.QBLogger
import com.quatatra.qbloger.util.CommonUtils
import com.quatatra.qbloger.util.DeviceUtils
import com.quatatra.qbloger.util.EncryptUtils

/**
 * Every default here is computed at construction, so sid, lid, uid, mod and time reflect the
 * moment the record is made, and a later userid change reaches only new records.
 */
class LogData {
    //1verbose, 2debug, 3info, 4warn, 5error信息
    var lv:Int = 0
    //os 系统
    var os:String = "Android"
    //存储的是设备的 UDID，这是客户端的唯一身份标识
    var sid:String? = EncryptUtils.encryptMD5ToString(DeviceUtils.getUniqueDeviceId())
    //每条日志的唯一 ID
    var lid:String? = CommonUtils.getRandomString(16)
    //用户id
    var uid:String? = QBLogger.sConfig.userid
    //存储的是设备的 型号
    var mod:String? = DeviceUtils.getModel()
    //当前时间的秒时间戳
    var time:String? = (System.currentTimeMillis()/1000).toString()
    //app 当前 version 及 构号
    var ver:String? = null
    //app 版本
    var app:String? = "1.0.3"
    //当前log
    var log:Any?=null
}
