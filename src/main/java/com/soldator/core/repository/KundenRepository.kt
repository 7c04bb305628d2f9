/*
 * Holds a result type pairing a success flag with an optional message and code.
 */
package com.soldator.core.repository

class KundenRepository {
    data class RequestResult(val success: Boolean, val message: String? = null, val code: Int? = null)
}
