/*
 * Fetches the about-us entries for the stored language and publishes them as LiveData. getAboutUs
 * collects the repository flow in viewModelScope, raising the inherited loading event before
 * collection and clearing it when collection ends, and sends errors to the base class's
 * checkErrorTypeAndSendData.
 */
package mm.com.merkurworld.soldator.ui.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldator.core.entities.AboutUsResponse
import com.soldator.core.network.countries.CountryRepository
import com.soldator.core.network.utils.Error
import com.soldator.core.network.utils.Progress
import com.soldator.core.network.utils.Success
import com.soldator.core.persistance.appdata.AppStorage
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import mm.com.merkurworld.soldator.ui.BaseViewModel
import mm.com.merkurworld.soldator.utils.Event

class AboutUsViewModel(private val countryRepository: CountryRepository,
                       private val appStorage: AppStorage
): BaseViewModel() {

    /**
     * Holds the most recent successful list and is not cleared when a later request fails.
     */
    val ldAboutUsResponse = MutableLiveData<List<AboutUsResponse>>()

    fun getAboutUs(){
        viewModelScope.launch {
            // The language is read each time getAboutUs is called, so a later call picks up a
            // changed language.
            countryRepository.getAboutUs(appStorage.getLanguage())
                .onStart { _loading.value = Event(true) }
                .onCompletion { _loading.value = Event(false) }
                .collect {
                    // Progress emissions are ignored because onStart and onCompletion already
                    // drive the loading indicator.
                    when(it){
                        is Progress -> {}
                        is Success ->{
                            ldAboutUsResponse.value = it.data
                        }
                        is Error -> checkErrorTypeAndSendData(it)
                    }
                }
        }
    }

}
