/*
 * Base for view models that turn failures into one-shot LiveData signals and mark loading around
 * flows. Each checkErrorTypeAndSendData overload sorts an error into no internet, unauthorized or
 * anything else. It posts Event(true) to noInternet, lockApp or generalError to match, and screens
 * observe those streams. monitorLoading wraps a Result flow so that loading goes true when
 * collection starts and false when it ends. logEvent and logEventWitOpt send tracking events in
 * viewModelScope and catch only IOException.
 */
package mm.com.merkurworld.soldator.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldator.core.network.utils.NoInternetException
import com.soldator.core.network.utils.Result
import com.soldator.core.network.utils.UnauthorizedException
import com.soldator.core.tracking.EventSender
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.utils.Event
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseViewModel : ViewModel(), KoinComponent {

    protected val eventSender: EventSender by inject()

    /**
     * Unlike the other streams, this mutable source is public. monitorLoading sets it with value,
     * which LiveData allows only on the main thread.
     */
    val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> get() = _loading

    protected val _noInternet = MutableLiveData<Event<Boolean>>()
    val noInternet: LiveData<Event<Boolean>> get() = _noInternet

    protected val _generalError = MutableLiveData<Event<Boolean>>()
    val generalError: LiveData<Event<Boolean>> get() = _generalError

    protected val _lockApp = MutableLiveData<Event<Boolean>>()
    val lockApp: LiveData<Event<Boolean>> get() = _lockApp

    /**
     * This overload checks the exception inside the Error, not the Error itself. postValue lets
     * any thread call it.
     */
    fun checkErrorTypeAndSendData(error: com.soldator.core.network.utils.Error){
        when(error.exception){
            is NoInternetException -> _noInternet.postValue(Event(true))
            is UnauthorizedException -> _lockApp.postValue(Event(true))
            else -> _generalError.postValue(Event(true))
        }
    }

    fun checkErrorTypeAndSendData(error: Exception){
        when(error){
            is NoInternetException -> _noInternet.postValue(Event(true))
            is UnauthorizedException -> _lockApp.postValue(Event(true))
            else -> _generalError.postValue(Event(true))
        }
    }

    /**
     * Takes errors that are not Exceptions and maps them the same way, so unknown types end in
     * generalError.
     */
    fun checkErrorTypeAndSendData(error: Throwable){
        when(error){
            is NoInternetException -> _noInternet.postValue(Event(true))
            is UnauthorizedException -> _lockApp.postValue(Event(true))
            else -> _generalError.postValue(Event(true))
        }
    }

    //NOT going to show loading dialog even if the error occurred due to an unexpected situation
    //means that no internet and unauthorization things or any other coming from apis
    fun <T> Flow<Result<T>>.monitorLoading() =
        onStart { _loading.value = Event(true) }
            .onCompletion { _loading.value = Event(false) }


    fun logEvent(event: Int) {
        // The launch is bound to viewModelScope, so logging stops when the view model is cleared.
        // Any failure other than an IOException still reaches the scope.
        viewModelScope.launch {
            try {
                eventSender.logEvent(event)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun logEventWitOpt(event: Int, opt: String) {
        viewModelScope.launch {
            // Same handling as logEvent, with the extra opt string passed through unchanged.
            try {
                eventSender.logEventWithOpt(event, opt)
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }
}
