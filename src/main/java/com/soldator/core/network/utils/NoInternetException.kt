/*
 * Marks a request that got no reply; it carries the transport error's message.
 */
package com.soldator.core.network.utils

class NoInternetException(message: String? = null) : Exception(message)
