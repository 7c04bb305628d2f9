/*
 * Either a success with a status code and data, or a failure with an optional throwable and a
 * DataError.
 */
package com.soldator.core.repository.remote

sealed class DataResult<out R> {

    data class Success<T>(val code: Int, val data: T) : DataResult<T>()
    data class Failure(val error: Throwable?, val dataError: DataError) : DataResult<Nothing>()
}
