package com.quatatra.qbloger.data

//use for kafka body data
class MetaData{
    //所在文件
    var file:String? = null
    //方法名
    var function:String? = null
    //行号
    var line:Int?=null
}
