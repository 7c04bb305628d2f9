@file:JvmName("OutputKt")

package com.soldator.core

/**
 * An ErrorMessage input reaches getError(), which throws ClassCastException instead of passing the
 * message on.
 */
fun <T, K> Output<T>.map(action: (T) -> K): Output<K> =
    if (this is Output.Success) Output.Success(action(data)) else Output.Error(getError())

fun <T, K> Output<T>.flatMap(action: (T) -> Output<K>): Output<K> =
    if (this is Output.Success) action(data) else Output.Error(getError())

/**
 * If this is Success but other is not, getSuccess() throws instead of returning Output.Error.
 */
fun <T, K, R> Output<T>.merge(other: Output<R>, action: (T, R) -> K): Output<K> =
    if (this is Output.Success) Output.Success(action(data, other.getSuccess())) else Output.Error(
        getError()
    )

/**
 * Both other outputs must be Success whenever this is Success, otherwise getSuccess() throws.
 */
fun <T, K, R, R1> Output<T>.merge(other: Output<R>, other1: Output<R1>, action: (T, R, R1) -> K): Output<K> =
    if (this is Output.Success) Output.Success(
        action(
            data,
            other.getSuccess(),
            other1.getSuccess()
        )
    ) else Output.Error(getError())

fun <T> Output<T>.isSuccess() = this is Output.Success

fun <T> Output<T>.isError() = this is Output.Error

fun <T> Output<T>.isErrorMessage() = this is Output.ErrorMessage

/**
 * The failure message casts to Error, so calling this on an ErrorMessage throws ClassCastException
 * rather than IllegalStateException.
 */
fun <T> Output<T>.getSuccess() =
    when (this) {
        is Output.Success -> data
        else -> throw IllegalStateException("Output is not Success, failure: ${(this as Output.Error).error}")
    }

fun <T> Output<T>.getError() =
    when (this) {
        is Output.Error -> error
        else -> throw IllegalStateException("Output is not Error, success: ${(this as Output.Success).data}")
    }

/**
 * Called on an Error, the cast to Success in the message throws ClassCastException before
 * IllegalStateException is built.
 */
fun <T> Output<T>.getErrorMessage() =
    when (this) {
        is Output.ErrorMessage -> errorString
        else -> throw IllegalStateException("Output is not Error, success: ${(this as Output.Success).data}")
    }
