/*
 * Reports a failed result to the user and to the log. handleError shows at most one on-screen
 * message, with a snackbar taking precedence over a toast. It then logs a line chosen by the type
 * of the wrapped exception. Snackbars go through IndefiniteSnackbar, which keeps the last bar
 * shown. parseError separately turns an error response body into a caller-chosen type with Gson.
 */
package com.soldator.core.network.utils

import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.HttpException
import timber.log.Timber

object ErrorHandler {

    const val NO_SUCH_DATA = "Data not found in the database"

    private const val EMPTY_RESPONSE = "Server returned empty response."

    const val UNKNOWN_ERROR = "An unknown error occurred!"
    const val NETWORK_ERROR_MESSAGE = "Please check your internet connectivity and try again!"

    fun handleError(
        view: View,
        throwable: Error,
        shouldToast: Boolean = false,
        shouldShowSnackBar: Boolean = false,
        refreshAction: () -> Unit = {}
    ) {
        // The first true branch wins, so with both flags set only the snackbar appears; with
        // neither set, only logging runs.
        when {
            shouldShowSnackBar -> showSnackBar(view, throwable.message, refreshAction)
            shouldToast -> showLongToast(view.context, throwable.message)
        }
        // IOException logs the generic connectivity text instead of the exception's own message.
        when (throwable.exception) {
            is IOException -> {
                Timber.e(NETWORK_ERROR_MESSAGE)
            }
            is HttpException -> {
                // The smart cast to HttpException is what makes code() reachable here.
                Timber.e("HTTP Exception: ${throwable.exception.code()}")
            }
            is NoResponseException -> {
                Timber.e(EMPTY_RESPONSE)
            }
            is NoDataException -> {
                Timber.e(NO_SUCH_DATA)
            }
            else -> {
                Timber.e(throwable.message)
            }
        }
    }

    private fun showSnackBar(
        view: View,
        message: String,
        refreshAction: () -> Unit = {}
    ) {
        // The bar stays until dismissed, and refreshAction runs when Retry is pressed.
        IndefiniteSnackbar.show(view, message, refreshAction)
    }

    private fun showLongToast(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Reified T keeps T::class.java available at runtime, so the result is a nullable T.
     */
    inline fun <reified T> parseError(responseBody: ResponseBody?) =
        Gson().run {
            try {
                // A null body passes null to fromJson, which yields null; errors other than
                // JsonSyntaxException, such as from string(), propagate.
                this.fromJson(responseBody?.string(), T::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
        }
}
