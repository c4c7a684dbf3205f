/*
 * Wraps the default EventBus. Register and unregister check registration first, so repeated calls
 * do nothing, and only EventMessage objects are posted.
 */
package com.ralbenor.client.utils

import org.greenrobot.eventbus.EventBus

object EventBusUtils {
    @JvmStatic
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber)
    }

    @JvmStatic
    fun post(event: EventMessage) {
        EventBus.getDefault().post(event)
    }
}
