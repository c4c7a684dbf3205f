/*
 * Holds the time of the first leave-popup show on a day and how many shows followed, serializable
 * so it can be stored as an MMKV object.
 */
package com.ralbenor.client.ui.charge

import java.io.Serializable

data class ChargeLeaveTimeBO(var saveTime: Long = 0, var showCount: Int = 0) : Serializable
