/*
 * Exception whose message defaults to the UNKNOWN_ERROR text when omitted.
 */
package com.soldator.core.network.utils

class ForbiddenException(message: String? = "An unknown error occurred!") : Exception(message)
