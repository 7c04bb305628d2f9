/*
 * Holds the news screen state: it loads lifestyle news from the country repository and exposes it
 * as a StateFlow, toggling the base class loading event around each load. It also decides whether
 * the top widget is shown by combining the widget's active flag, a configuration switch and a
 * stored "already shown" flag. Calling topWidgetShown stores that flag, and after that
 * showTopWidgetIfNeed returns GONE. The region checks delegate directly to the injected
 * special-case objects.
 */
package mm.com.merkurworld.soldator.ui.news

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.soldator.core.Output
import com.soldator.core.entities.profile.AppDocumentsPresponse
import com.soldator.core.network.countries.CountryRepository
import com.soldator.core.network.countries.CroatiaCheck
import com.soldator.core.network.countries.CroatiaSpecialCase
import com.soldator.core.network.countries.SouthTyrolCheck
import com.soldator.core.network.countries.SouthTyrolSpecialCase
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.database.entitites.NewsEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.app_logic.AppConfigurationManager
import mm.com.merkurworld.soldator.app_logic.UserProfileManager
import mm.com.merkurworld.soldator.ui.BaseViewModel
import mm.com.merkurworld.soldator.utils.Event

class NewsViewModel(
        private val countryRepository: CountryRepository,
        private val appStorage: AppStorage,
        private val appConfigurationManager: AppConfigurationManager,
        private val userProfileManager: UserProfileManager,
        private val southTyrolSpecialCase: SouthTyrolSpecialCase,
        private val croatiaSpecialCase: CroatiaSpecialCase,
) : BaseViewModel(), LifecycleObserver, SouthTyrolCheck, CroatiaCheck {

    /**
     * None is the initial state until the first successful load; NewsList may still carry a null
     * list when the repository returns null data.
     */
    sealed class NewsListUIStates{
        object None : NewsListUIStates()
        data class NewsList(val newsList: List<NewsEntity>?): NewsListUIStates()
    }

    private val _uiState: MutableStateFlow<NewsListUIStates> = MutableStateFlow(NewsListUIStates.None)
    val uiState: StateFlow<NewsListUIStates>
        get() = _uiState



    /**
     * This runs only when the view model is registered as an observer of a lifecycle. Each
     * ON_START launches a new load, so returning to the screen fetches the news again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun fetchNews() {
        viewModelScope.launch {
            countryRepository
                    .lifestyleNews().onStart {
                        // onStart fires before the first emission is collected, and onCompletion
                        // fires on normal end, on exception or on cancellation, so the loading
                        // indicator is always cleared.
                        _loading.value = Event(true)
                    }.onCompletion {
                        _loading.value = Event(false)
                    }.collect {
                        // Only Success replaces the state. Error is handed to the base class
                        // handler, and other outputs are ignored, so the last shown list stays in
                        // place.
                        when(it) {
                            is Output.Success ->     _uiState.value = NewsListUIStates.NewsList(it.data)
                            is Output.Error -> checkErrorTypeAndSendData(it.error)
                            is Output.ErrorMessage -> Unit
                            else -> Unit
                        }
                    }
        }
    }

    /**
     * The callback runs inside viewModelScope after the suspend call returns. If the scope is
     * cancelled first, it is never invoked.
     */
    fun eCommunicationStatus(enabled: (Boolean) -> Unit) {
        viewModelScope.launch {
            enabled(userProfileManager.eCommunicationStatus())
        }
    }

    fun topWidgetShown() {
        appStorage.putTopWidgetShown(true)
    }

    fun getCountry(): String {
        return appStorage.getCountry()
    }

    fun showTopWidgetIfNeed(): Int {
        val topWidget = topWidget()
        // Every condition must hold. For example, active "1", config allowing, and not yet shown
        // gives VISIBLE; active "0" or a null widget gives GONE.
        return if (topWidget != null && topWidget.active.contentEquals("1") && appConfigurationManager.shouldShowTopWidget() && !alreadyShown()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun topWidget(): AppDocumentsPresponse.Info? = appConfigurationManager.topWidget()

    fun alreadyShown() = appStorage.getTopWidgetShown()

    override fun isSouthTyrol(): Boolean = southTyrolSpecialCase.isSouthTyrol()

    override fun isCroatiaCheck(): Boolean = croatiaSpecialCase.isCroatia()
}
