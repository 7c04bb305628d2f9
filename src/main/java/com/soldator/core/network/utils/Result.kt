/*
 * The screens match on its three cases. Since T is covariant, Progress and Error, both typed
 * Nothing, fit a Result of any data type.
 */
package com.soldator.core.network.utils

/**
 * Outcome of a country-host request as the screens see it: in progress, the data, or the failure.
 */
sealed class Result<out T>

data class Success<out T>(val data: T) : Result<T>()

/**
 * message is what the user is shown: the exception's own message, or ErrorHandler.UNKNOWN_ERROR.
 */
data class Error(val exception: Throwable) : Result<Nothing>() {
    val message: String get() = exception.message ?: ErrorHandler.UNKNOWN_ERROR
}

object Progress : Result<Nothing>()
