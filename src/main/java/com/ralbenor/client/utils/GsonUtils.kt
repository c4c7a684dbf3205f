/*
 * Holds a single Gson instance for the app's JSON work; fromJson turns every parse failure into
 * null.
 */
package com.ralbenor.client.utils

import com.google.gson.Gson

object GsonUtils {
    private val gson = Gson()

    /** Null when the text is not valid JSON for the class. */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)
}
