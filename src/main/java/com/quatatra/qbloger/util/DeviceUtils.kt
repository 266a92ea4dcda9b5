/*
 * Supplies a device identifier and the device's model name.
 */
package com.quatatra.qbloger.util

import android.os.Build
import android.provider.Settings
import com.quatatra.qbloger.logger.QBLogger
import java.util.UUID

object DeviceUtils {
    /**
     * The UUID is made on first use, so every later call in this process returns the same id while
     * ANDROID_ID is missing.
     */
    private val fallbackId: String by lazy { UUID.randomUUID().toString() }

    //设备唯一标识：ANDROID_ID，取不到时用本进程内固定的随机 id
    @JvmStatic
    fun getUniqueDeviceId(): String {
        val androidId = Settings.Secure.getString(QBLogger.sApplication.contentResolver, Settings.Secure.ANDROID_ID)
        return if (androidId.isNullOrEmpty()) fallbackId else androidId
    }

    //设备型号
    @JvmStatic
    fun getModel(): String = Build.MODEL ?: ""
}
