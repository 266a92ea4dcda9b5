/*
 * Builds the upload body by putting each log string under "value" in its own record, keeping list
 * order. A null or empty list gives {"records":[]}.
 */
package com.quatatra.qbloger.util

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSyntaxException

object JsonUtils {
    //kafka rest (application/vnd.kafka.json.v2+json) 请求体：{"records":[{"value":<log>}, ...]}
    @JvmStatic
    fun makePostJson(data: List<String>?): String {
        val records = JsonArray()
        data?.forEach {
            val record = JsonObject()
            // Text that parses as JSON is embedded as structure, so {"a":1} stays an object. Text
            // Gson cannot parse is kept whole as a JSON string.
            val value = try {
                JsonParser.parseString(it)
            } catch (e: JsonSyntaxException) {
                JsonPrimitive(it)
            }
            record.add("value", value)
            records.add(record)
        }
        val json = JsonObject()
        json.add("records", records)
        return json.toString()
    }
}
