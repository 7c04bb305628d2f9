/*
 * Maps the three NetworkResponse cases to Success or Error, so the screens deal only with
 * exceptions.
 */
package com.soldator.core.network.utils

import com.haroldadmin.cnradapter.NetworkResponse
import com.soldator.core.entities.profile.MunirError

/**
 * Turns a country host's reply into a Result: the body; else an Error whose exception tells the
 * screens what happened: UnauthorizedException for 401, the server's error_message, NoResponseException
 * for an error without a body, NoDataException for a reply without a body, NoInternetException when
 * no reply came.
 */
fun <T : Any> NetworkResponse<T, MunirError>.handleResponseFromMunir(): Result<T> = when (this) {
    is NetworkResponse.Success -> body?.let { Success(it) } ?: Error(NoDataException(ErrorHandler.NO_SUCH_DATA))
    is NetworkResponse.ServerError -> Error(
        when {
            // This case is tested first, so a 401 with a body still yields UnauthorizedException
            // carrying the server's message.
            code == 401 -> UnauthorizedException(body?.errorMessage)
            // A body whose errorMessage is null gives an Exception without a message, so
            // Error.message falls back to UNKNOWN_ERROR.
            body != null -> Exception(body.errorMessage)
            else -> NoResponseException("HTTP $code")
        }
    )
    is NetworkResponse.NetworkError -> Error(NoInternetException(error.message))
}
