/*
 * Calls ErrorHandler.handleError with one Error per kind of failure and collects what it logs
 * through a Timber tree. It checks the toast text where shouldToast is set. It then checks
 * parseError on a valid JSON body and on one that is not JSON.
 */
package com.soldator.core

import android.widget.FrameLayout
import com.soldator.core.entities.profile.MunirError
import com.soldator.core.network.utils.Error
import com.soldator.core.network.utils.ErrorHandler
import com.soldator.core.network.utils.NoDataException
import com.soldator.core.network.utils.NoResponseException
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ErrorHandlerTest {
    private val logged = mutableListOf<String>()

    /**
     * uprootAll removes the collecting tree so trees do not pile up across tests.
     */
    @After fun tearDown() = Timber.uprootAll()

    @Test fun errorsAreLoggedByKindAndShownWithTheirMessage() {
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        })
        val view = FrameLayout(RuntimeEnvironment.getApplication())
        // Response.error needs a code of at least 400.
        val notFound = HttpException(Response.error<Any>(404, "{}".toResponseBody(null)))

        ErrorHandler.handleError(view, Error(IOException("Connection reset")), shouldToast = true)
        // For an IOException, the toast shows the exception's own message.
        assertEquals("Connection reset", ShadowToast.getTextOfLatestToast())
        ErrorHandler.handleError(view, Error(notFound))
        // The 404 and this call run without shouldToast, so the next toast check sees the
        // NoDataException toast.
        ErrorHandler.handleError(view, Error(NoResponseException()))
        ErrorHandler.handleError(view, Error(NoDataException()), shouldToast = true)
        // A NoDataException toasts the generic UNKNOWN_ERROR text rather than its own message.
        assertEquals(ErrorHandler.UNKNOWN_ERROR, ShadowToast.getTextOfLatestToast())
        ErrorHandler.handleError(view, Error(IllegalStateException("Contract missing")))
        // Each call logs exactly one line, in call order. I/O errors log a fixed text, an
        // HttpException logs its code, and an unknown exception logs its own message.
        assertEquals(listOf(ErrorHandler.NETWORK_ERROR_MESSAGE, "HTTP Exception: 404", "Server returned empty response.",
            ErrorHandler.NO_SUCH_DATA, "Contract missing"), logged)

        val error = ErrorHandler.parseError<MunirError>("""{"code":422,"error_code":7,"error_message":"Invalid OIB","error_type":"validation"}""".toResponseBody(null))
        // The snake_case keys fill MunirError's four fields in order: code, error code, message
        // and type.
        assertEquals(MunirError(422, 7, "Invalid OIB", "validation"), error)
        // A body that is not JSON gives null rather than an exception.
        assertNull(ErrorHandler.parseError<MunirError>("<html>".toResponseBody(null)))
    }
}
