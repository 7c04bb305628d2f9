// Stand-in for com.haroldadmin.cnradapter.NetworkResponseAdapterFactory: a Retrofit CallAdapter.Factory
// for suspend functions declared to return NetworkResponse<S, E>. A 2xx reply becomes Success, any
// other reply ServerError with the error body read by Retrofit's converter for E, an IOException
// NetworkError; other failures (e.g. a success body that doesn't parse) are thrown as usual.
package com.haroldadmin.cnradapter

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A suspend function's result reaches the factory as Call<NetworkResponse<S, E>>.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, responseType)
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(
            null, getParameterUpperBound(1, responseType), annotations)
        return Adapter(successType, errorConverter)
    }

    private class Adapter(
        private val successType: Type,
        private val errorConverter: Converter<ResponseBody, Any>
    ) : CallAdapter<Any, Call<NetworkResponse<Any, Any>>> {
        override fun responseType(): Type = successType
        override fun adapt(call: Call<Any>): Call<NetworkResponse<Any, Any>> = NetworkResponseCall(call, errorConverter)
    }

    private class NetworkResponseCall(
        private val delegate: Call<Any>,
        private val errorConverter: Converter<ResponseBody, Any>
    ) : Call<NetworkResponse<Any, Any>> {

        override fun enqueue(callback: Callback<NetworkResponse<Any, Any>>) {
            delegate.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    callback.onResponse(this@NetworkResponseCall, Response.success(wrap(response)))
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    if (t is IOException) {
                        callback.onResponse(this@NetworkResponseCall, Response.success(NetworkResponse.NetworkError(t)))
                    } else {
                        // Any failure other than an IOException goes to the callback as a failure,
                        // so the suspend call throws it; the library's own adapter returns such a
                        // failure as a NetworkResponse.UnknownError value instead, a case this
                        // stub's NetworkResponse does not have.
                        callback.onFailure(this@NetworkResponseCall, t)
                    }
                }
            })
        }

        override fun execute(): Response<NetworkResponse<Any, Any>> = try {
            Response.success(wrap(delegate.execute()))
        } catch (e: IOException) {
            Response.success(NetworkResponse.NetworkError(e))
        }

        private fun wrap(response: Response<Any>): NetworkResponse<Any, Any> {
            if (response.isSuccessful) return NetworkResponse.Success(response.body(), response.code())
            val errorBody = response.errorBody()
            val error = try {
                errorBody?.takeIf { it.contentLength() != 0L }?.let { errorConverter.convert(it) }
            } catch (e: Exception) {
                null
            }
            return NetworkResponse.ServerError(error, response.code())
        }

        override fun clone(): Call<NetworkResponse<Any, Any>> = NetworkResponseCall(delegate.clone(), errorConverter)
        override fun isExecuted() = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled() = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
