// Stand-in for Google Play services' Task (com.google.android.gms:play-services-tasks, not served here):
// an already finished result or failure.
package com.google.android.gms.tasks

class Task<T> internal constructor(private val value: T?, val exception: Exception?) {
    val isSuccessful get() = exception == null

    @Suppress("UNCHECKED_CAST")
    fun <X : Throwable> getResult(type: Class<X>): T? {
        if (exception != null) throw (if (type.isInstance(exception)) exception as X else RuntimeException(exception))
        return value
    }
}
