/*
 * Buffers log strings in memory and spills them to JSON files in the app cache directory, with one
 * lock guarding the buffer and the files. Each save call adds entries under the lock. Once the
 * buffer holds at least five entries, a copy of all of them is written to a new file and the
 * buffer is cleared. readCache returns the entries from every file, deleting the files, then the
 * unflushed in-memory entries.
 */
package com.quatatra.qbloger.cache

import com.google.gson.Gson
import com.quatatra.qbloger.data.LogData
import com.quatatra.qbloger.logger.QBLogger
import java.io.File
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray

class QBLoggerCache {
    /**
     * Flush threshold: reaching this count writes the whole buffer to one file.
     */
    private val maxMemCacheNum = 5
    /**
     * Flush files are named by the current millisecond (plus a numeric suffix when that name is
     * already taken) inside this directory, and readLocalData
     * reads every file found here.
     */
    private var cachePath = QBLogger.sApplication.cacheDir.toString() + "/loggerCache/"
    private val cacheList = mutableListOf<String>()

    private val mLock = Mutex()

    /**
     * 单例获取方法
     */
    companion object {
        @JvmStatic
        val instance: QBLoggerCache by lazy { QBLoggerCache() }
    }

    init {
        val dirs = File(cachePath)
        if (!dirs.exists()) {
            dirs.mkdirs()
        }
    }

    /**
     * 保存数据
     */
    fun save(data: LogData) {
        val content = Gson().toJson(data)
        save(content)
    }

    /**
     * A null or empty list writes nothing; otherwise each string becomes one element of a JSON
     * array that forms the file's whole content.
     */
    private suspend fun cacheLocal(list: List<String>?) = coroutineScope {
        val baseName = cachePath + System.currentTimeMillis()
        var fileName = baseName
        var suffix = 0
        while (File(fileName).exists()) {
            suffix++
            fileName = baseName + "_" + suffix
        }
        list?.let {
            if (it.isNotEmpty()) {
                val jsonArray = JSONArray()
                it.forEach {
                    jsonArray.put(it)
                }
                File(fileName).writeBytes(jsonArray.toString().toByteArray())
            }
        }
    }

    fun save(data: String) = runBlocking {
        mLock.withLock {
            cacheList.add(data)
            // The fifth add brings the size to 5, so a copy is flushed and the buffer drops to 0.
            if (cacheList.size >= maxMemCacheNum) {
                val list = mutableListOf<String>()
                list.addAll(cacheList)
                cacheList.clear()
                cacheLocal(list)
            }
        }
    }

    private fun printList(list:List<String>){
        val builder = StringBuilder()
        list.forEach {
            builder.append(it)
        }
        val info = builder.toString()
        println(info)
    }

    /**
     * 保存数据
     */
    fun save(data: List<String>?) = runBlocking {
        mLock.withLock {
            // Null or empty input returns before touching the buffer.
            if (data.isNullOrEmpty()) return@runBlocking
            data.let {
                cacheList.addAll(it)
                // The check uses >= because addAll can overshoot: 3 buffered plus 4 added gives 7,
                // all written to one file.
                if (cacheList.size >= maxMemCacheNum) {
                    val list = mutableListOf<String>()
                    list.addAll(cacheList)
                    cacheList.clear()
                    cacheLocal(list)
                }
            }
        }
    }

    /**
     * 读取缓存数据
     */
    suspend fun readCache() : List<String> = mLock.withLock {
        val list = mutableListOf<String>()
        val localData = readLocalData()
        list.addAll(localData)
        list.addAll(cacheList)
        cacheList.clear()
        list
    }


    private suspend fun readLocalData() = coroutineScope{
        val list = mutableListOf<String>()
        val cacheFiles = File(cachePath).listFiles()

        cacheFiles?.forEach {cacheFile ->
            val content = cacheFile.readText()
            val array = JSONArray(content)
            if (array.length() > 0) {
                for (i in 0 until array.length()) {
                    val logContent = array.getString(i)
                    list.add(logContent)
                }
            }
            cacheFile.delete()
        }
        list
    }
}
