/*
 * Pairs a numeric code, held in cod, with an error message.
 */
package com.soldator.core.network.utils

data class ErrorResponse(val cod: Int, val message: String)
