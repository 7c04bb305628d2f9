/*
 * Holds a remote error's code, message and optional detail list; mapping it to data yields an
 * empty string.
 */
package com.soldator.core.repository.remote

data class DataError(
    val code: String = "error",
    val message: String = "error",
    val details: List<Error>? = null
) : Mappable<String> {

    override fun mapToData(): String {
        return ""
    }

    data class Error(val code: String, val message: String)
}
