/*
 * Marks a server error without a body; its message is "HTTP" and the code.
 */
package com.soldator.core.network.utils

class NoResponseException(message: String? = null) : Exception(message)
