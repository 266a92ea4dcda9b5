/*
 * Keeps one shared uploader that batches log records through QBLoggerCache and posts them to the
 * report endpoint as a Kafka JSON request. send only stores data in the cache. A fixed-rate timer
 * reads the cache on an IO coroutine and passes any non-empty list to onPost. When the server
 * answers with any status other than 200, or the request throws IOException, onPost saves the
 * batch back to the cache so a later tick can resend it.
 */
package com.quatatra.qbloger.adapter

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.quatatra.qbloger.cache.QBLoggerCache
import com.quatatra.qbloger.constant.LogNetConst
import com.quatatra.qbloger.data.LogData
import com.quatatra.qbloger.logger.QBLogger
import com.quatatra.qbloger.net.Headers
import com.quatatra.qbloger.net.NetCallback
import com.quatatra.qbloger.net.QBHttpClient
import com.quatatra.qbloger.net.RequestBody
import com.quatatra.qbloger.net.Response
import com.quatatra.qbloger.util.JsonUtils
import java.io.IOException
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

internal class QBKafkaNet {
    companion object {
        @JvmStatic
        val instance: QBKafkaNet by lazy {
            QBKafkaNet()
        }
    }

    private lateinit var timer: Timer
    private val TAG = "QBKafkaNet"
    init {
        createTimer()
    }

    private fun createTimer() {
        val date = Date()
        val period = QBLogger.sConfig.period
        // The timer thread is not a daemon, so it runs until cancel is called.
        timer = Timer("qb_log_timer", false);
        // The first run is scheduled for now, then the task repeats every sConfig.period
        // milliseconds, using the period read when the timer is created.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {

                // Every tick launches its own coroutine, so the cache read and network call never
                // block the timer thread.
                CoroutineScope(Dispatchers.IO).launch {
                    val list = QBLoggerCache.instance.readCache()
                    if (list != null && list.isNotEmpty())
                        onPost(LogNetConst.REPORT,list,null)
                }
            }
        }, date, period)
    }

    private fun resetTimer(){
        // A cancelled Timer cannot be rescheduled, and nothing here creates a new one.
        timer.cancel()
    }

    fun send(data:LogData) {
        QBLoggerCache.instance.save(data)
    }

    fun send(data:String) {
        QBLoggerCache.instance.save(data)
    }

    internal fun onPost(url: String, data: List<String>?, callback: NetCallback?) {
        // The early return needs all three conditions: a non-null list, that list empty, and an
        // empty url. Any other combination, including a null list, goes on to build a request.
        if (data != null && data.isEmpty() && url.isEmpty()) {
            log("onPost===url===$url===data===$data")
            return
        }
        val requestData = JsonUtils.makePostJson(data)
        val thread = Thread.currentThread()
        log("execute===thread===${thread.name}")
        val body = RequestBody()
        body.setBodyString(requestData)
        val headers= Headers()
        headers.header("Content-Type","application/vnd.kafka.json.v2+json")
        headers.header("Accept","application/vnd.kafka.v2+json")
        val client = QBHttpClient.Builder().setUrl(url).post(body).headers(headers).build()
        var mResult:Response?=null
        try {
            mResult = client.execute()
            if (mResult.state == 200) {
                log("onSuccess")
                log("onResponse:")
                val dataBytes = mResult.body
                var responseMsg = String(dataBytes!!,Charsets.UTF_8) as String?
                if (responseMsg?.length!! <= 0) {
                    responseMsg = null
                }
                if (responseMsg != null) {
                    // The body is parsed as a JSON object only to re-format it for the log, and
                    // the pretty version is not used anywhere else.
                    try {
                        val json = JsonParser.parseString(responseMsg)
                        val gObj = json.asJsonObject
                        responseMsg = GsonBuilder().setPrettyPrinting().create().toJson(gObj)
                    } catch (e: RuntimeException) {
                        log("onPost===parse===errorMsg===$e")
                    }
                }
                responseMsg?.let { log(it) }
                callback?.onSuccess(mResult)
                return
            }
            log("onFailed")
            log("code:${mResult.state}")
            log("message:${mResult.responseMessage}")
            // Saving the batch back into the cache lets the next timer tick retry it.
            QBLoggerCache.instance.save(data)
            callback?.onFailed(mResult, null)
        } catch (e: IOException) {
            e.printStackTrace()
            log("onPost===Error===url===$url===errorMsg===$e")
            QBLoggerCache.instance.save(data)
            callback?.onFailed(mResult, e)
        }
    }

    /**
     * Every message passed here is discarded.
     */
    fun log(msg: String) {
        // Output is intentionally disabled.
    }
}
