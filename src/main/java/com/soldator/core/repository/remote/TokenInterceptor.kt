/*
 * An OkHttp interceptor that currently forwards each request through the chain unchanged and
 * returns the chain's response. Private helpers can set a Bearer Authorization header when a token
 * is present, and can read the token back out of a request's header. The companion constants name
 * an HTTP status (401) and several result codes.
 */
package com.soldator.core.repository.remote

import android.content.Context

import com.soldator.core.network.utils.NoInternetException

import java.io.IOException

import kotlinx.coroutines.Job

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TokenInterceptor constructor(private val context: Context) : Interceptor {

    companion object {

        const val NOT_AUTHORIZED = 401
        const val RESPONSE_OK = 1
        const val RESPONSE_ERROR = 2
        const val LOGGED_OUT = 1001
        const val OFFLINE_ERROR = 1002
    }

    private var refreshJob: Job? = null
    private var response: Response? = null

    @Throws(NoInternetException::class, IOException::class, CloneNotSupportedException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        return chain.proceed(chain.request())
    }

    private fun setAuthHeader(builder: Request.Builder, token: String?) {
        if (token != null) //Add the auth token only if present
            builder.header("Authorization", String.format("Bearer %s", token))
    }

    private suspend fun logout() {
    }

    /**
     * Returns token used to authenticate outgoing call or "" if there wasn't one.
     */
    private fun getRequestToken(request: Request): String {
        val authHeader = request.header("Authorization")
        val authHeaderHalves = authHeader?.split(" ")
        // For a header "Bearer abc", splitting on spaces gives ["Bearer", "abc"], so "abc" is
        // returned; a header of just "Bearer" splits into one part and yields "".
        return if (authHeader != null && authHeader.startsWith("Bearer") && authHeaderHalves != null && authHeaderHalves.size > 1) {
            authHeaderHalves[1]
        } else {
            ""
        }
    }

    private fun invalidateSession() {

    }

    private fun sendToHome() {

    }
}
