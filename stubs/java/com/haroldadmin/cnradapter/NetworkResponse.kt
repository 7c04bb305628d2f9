// Stand-in for com.haroldadmin.cnradapter (NetworkResponseAdapter, not served by Maven Central): the
// result type of a Retrofit suspend call that returns failures as values. Only the cases the app uses.
package com.haroldadmin.cnradapter

import java.io.IOException

sealed class NetworkResponse<out S : Any, out E : Any> {
    /** 2xx reply; body is null for a Void or empty reply. */
    data class Success<S : Any>(val body: S?, val code: Int) : NetworkResponse<S, Nothing>()

    /** Non-2xx reply; body is the error body parsed into the error type, null when it can't be. */
    data class ServerError<E : Any>(val body: E?, val code: Int) : NetworkResponse<Nothing, E>()

    /** No reply: the connection failed. */
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()
}
