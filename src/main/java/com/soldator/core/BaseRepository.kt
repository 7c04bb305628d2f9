package com.soldator.core

import retrofit2.HttpException
import retrofit2.Response

abstract class BaseRepository {

    /**
     * Safe way to call network services with returning only Output
     *
     * ex: suspend fun getItem() = execute { check(true); api.getItem() }
     */
    protected suspend fun <T> execute(call: suspend () -> T): Output<T> {
        return try {
            Output.Success(call())
        } catch (t: Throwable) {
            // Catching Throwable also turns CancellationException into an Error, so a cancelled
            // coroutine returns an Output instead of propagating cancellation.
            Output.Error(t)
        }
    }

    /**
     * Special case for network calls that return void (Unit) but could contain failure code
     *
     * ex: suspend fun updateItem() = executeResponse { check(true); api.updateItem(data) }
     */
    protected suspend fun executeResponse(call: suspend () -> Response<Unit>): Output<Unit> {
        return try {
            val response = call()
            // A non-2xx status does not throw for Response<Unit>, so it is wrapped in
            // HttpException here to keep failures in Output.Error.
            if (response.isSuccessful)
                Output.Success(Unit)
            else
                Output.Error(HttpException(response))
        } catch (t: Throwable) {
            Output.Error(t)
        }
    }
}
