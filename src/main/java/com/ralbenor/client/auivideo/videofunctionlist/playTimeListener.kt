/*
 * Callback interface that reports a single Long time value through `getIndexTime`.
 */
package com.ralbenor.client.auivideo.videofunctionlist

interface playTimeListener {

    fun getIndexTime(time:Long)
}
