package com.ralbenor.client.utils

import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Values kept per mmapId (a user UID or a global id) in MMKV. Objects are stored by Java serialization.
 */
object MMKVUtils {
    private fun kv(mmapId: String): MMKV = MMKV.mmkvWithID(mmapId)

    fun getBoolean(mmapId: String, key: String, default: Boolean): Boolean = kv(mmapId).decodeBool(key, default)

    fun saveBoolean(mmapId: String, key: String, value: Boolean) {
        kv(mmapId).encode(key, value)
    }

    fun getString(mmapId: String, key: String, default: String): String = kv(mmapId).decodeString(key, default) ?: default

    fun saveString(mmapId: String, key: String, value: String?) {
        kv(mmapId).encode(key, value)
    }

    fun getLong(mmapId: String, key: String, default: Long): Long = kv(mmapId).decodeLong(key, default)

    fun saveLong(mmapId: String, key: String, value: Long) {
        kv(mmapId).encode(key, value)
    }

    fun remove(mmapId: String, key: String) {
        kv(mmapId).removeValueForKey(key)
    }

    fun saveObject(mmapId: String, key: String, obj: Any?) {
        if (obj == null) {
            remove(mmapId, key)
            return
        }
        try {
            val bytes = ByteArrayOutputStream()
            ObjectOutputStream(bytes).use { it.writeObject(obj) }
            kv(mmapId).encode(key, bytes.toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getObject(mmapId: String, key: String): Any? {
        val bytes = kv(mmapId).decodeBytes(key) ?: return null
        return try {
            ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() }
        } catch (e: Exception) {
            null
        }
    }
}
