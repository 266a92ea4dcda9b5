package com.quatatra.qbloger.data

//one log entry: message, where it was logged and the caller's extra info
class QBLog(var message: String?) {
    //调用位置
    var metadata: MetaData? = null
    //附加信息
    var user_info: Map<String, Any>? = null
}
