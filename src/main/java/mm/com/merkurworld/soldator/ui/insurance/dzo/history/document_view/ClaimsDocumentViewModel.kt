/*
 * Loads a claim document as a byte stream for display. claimPdf raises the inherited loading
 * event, collects the repository flow for the given url, and for each emitted item clears loading
 * and posts its byteStream() through pdf.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.history.document_view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.soldator.core.repository.ClaimsRepository

import java.io.InputStream

import kotlinx.coroutines.launch

import mm.com.merkurworld.soldator.ui.BaseViewModel
import mm.com.merkurworld.soldator.utils.Event

class ClaimsDocumentViewModel(
    private val repository: ClaimsRepository
) : BaseViewModel() {

    val pdf = MutableLiveData<InputStream>()

    fun claimPdf(url: String) {
        viewModelScope.launch {
            _loading.value = Event(true)
            repository.claimPdf(url).collect {
                _loading.value = Event(false)
                // postValue hands the stream to observers asynchronously on the main thread, while
                // loading is set directly on the collecting coroutine.
                pdf.postValue(it.byteStream())
            }
        }
    }
}
