@file:JvmName("OutputKt")

package com.soldator.core

/**
 * An ErrorMessage input is passed on as an ErrorMessage.
 */
fun <T, K> Output<T>.map(action: (T) -> K): Output<K> =
    if (this is Output.Success) Output.Success(action(data)) else failure()

fun <T, K> Output<T>.flatMap(action: (T) -> Output<K>): Output<K> =
    if (this is Output.Success) action(data) else failure()

private fun <T, K> Output<T>.failure(): Output<K> =
    if (this is Output.ErrorMessage) Output.ErrorMessage(errorString) else Output.Error(getError())

/**
 * If this is Success but other is not, the failure of other is returned.
 */
fun <T, K, R> Output<T>.merge(other: Output<R>, action: (T, R) -> K): Output<K> =
    if (this is Output.Success && other is Output.Success) Output.Success(action(data, other.data))
    else if (this is Output.Success) other.failure() else failure()

/**
 * If this is Success but another output is not, the first failure among them is returned.
 */
fun <T, K, R, R1> Output<T>.merge(other: Output<R>, other1: Output<R1>, action: (T, R, R1) -> K): Output<K> =
    merge(other) { data, otherData -> data to otherData }
        .merge(other1) { (data, otherData), otherData1 -> action(data, otherData, otherData1) }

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
