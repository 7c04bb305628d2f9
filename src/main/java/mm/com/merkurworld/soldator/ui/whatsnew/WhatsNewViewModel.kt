/*
 * Loads the "what's new" entries for the version reported by WhatsNewManager and publishes them
 * through LiveData. Each Success result from the repository flow replaces the list, and each Error
 * goes to the base class's error handling.
 */
package mm.com.merkurworld.soldator.ui.whatsnew

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.soldator.core.entities.whatsnew.WhatNewReponse
import com.soldator.core.network.countries.CountryRepository
import com.soldator.core.network.utils.Error
import com.soldator.core.network.utils.Progress
import com.soldator.core.network.utils.Success
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.UserStorage

import kotlinx.coroutines.launch

import mm.com.merkurworld.soldator.app_logic.WhatsNewManager
import mm.com.merkurworld.soldator.ui.BaseViewModel

class WhatsNewViewModel(
    private val countryRepository: CountryRepository,
    private val userStorage: UserStorage,
    private val whatsNewManager: WhatsNewManager,
    private val appStorage : AppStorage
): BaseViewModel(){

    val ldWhatsNewList = MutableLiveData<List<WhatNewReponse>?>()
    val userLoged: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * A getter, so the country is read from AppStorage again on every access.
     */
    val country get() = appStorage.getCountry()

    fun fetchWhatsNew() {
        viewModelScope.launch {
            // Collected inside viewModelScope, so collection stops when the ViewModel is cleared
            // and LiveData values are set on the main thread.
            countryRepository.fetchWhatsNew(version = whatsNewManager.whatsNewsVersion()).collect {
                when(it){
                    is Success ->{
                        it.data?.let { list->
                            val testwhatsnew = mutableListOf<WhatNewReponse?>()
                            testwhatsnew.addAll(list)
                            if (list.isNotEmpty()) {
                                testwhatsnew.add(list[0])
                            }

                            // Publishes the list exactly as received from the server.
                            ldWhatsNewList.value = it.data
                        }?: run {
                            // A successful response without data shows as an empty list, so
                            // observers never get null from this path.
                            ldWhatsNewList.value = emptyList()
                        }
                    }
                    is Error -> {
                        // Progress results are ignored below, so no loading state is published.
                        checkErrorTypeAndSendData(it)
                    }
                    is Progress ->{}

                }
            }
        }
    }
}
