/*
 * Each call returns a new random UUID; nothing here stores or reuses an earlier one.
 */
package com.soldator.core.persistance.userdata

import android.content.Context
import java.util.UUID

/**
 * Makes the random id that identifies this installation to the servers; the caller stores it.
 */
class DeviceIdManagement(private val context: Context) {
    fun generateNewDeviceId(): UUID = UUID.randomUUID()
}
