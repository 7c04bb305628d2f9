package com.soldator.core.network.utils

import android.content.Context

/**
 * Registered for the network layer, which holds it by the app's context; nothing asks it yet.
 */
class ConnectivityChecker(private val context: Context)
