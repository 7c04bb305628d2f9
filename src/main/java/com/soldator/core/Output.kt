/*
 * Result of an operation: Success carries data, Error a Throwable, and ErrorMessage plain text.
 */
package com.soldator.core

sealed class Output<out T : Any?> {
    data class Success<out T>(val data: T) : Output<T>()
    data class Error<out T>(val error: Throwable) : Output<T>()
    data class ErrorMessage<out T>(val errorString: String) : Output<T>()
}
