/*
 * Fetches the details of one claim and publishes them as one-shot events through LiveData. It also
 * answers the SouthTyrolCheck question by delegating to the injected special-case object.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.history

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldator.core.Output
import com.soldator.core.entities.profile.croatia.ClaimsDetails
import com.soldator.core.network.countries.SouthTyrolCheck
import com.soldator.core.network.countries.SouthTyrolSpecialCase
import com.soldator.core.persistance.userdata.UserStorage
import com.soldator.core.repository.ClaimsRepository
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.ui.BaseViewModel
import mm.com.merkurworld.soldator.utils.Event

class HistoryViewModel(
  private val userStorage: UserStorage,
  private val repository: ClaimsRepository,
  private val specialCase: SouthTyrolSpecialCase
) : BaseViewModel(), SouthTyrolCheck {

  override fun isSouthTyrol(): Boolean {
    return specialCase.isSouthTyrol()
  }

  private val _claimDetail = MutableLiveData<Event<ClaimsDetails>>()
  /**
   * The public claimId property is separate from the parameter of getInfo, and getInfo does not
   * set it.
   */
  var claimId: Int? = null
  val claimDetail: LiveData<Event<ClaimsDetails>> get() = _claimDetail

  /**
   * A new coroutine is launched per call. Every successful emission is wrapped in a fresh Event,
   * so each observer handles it once.
   */
  fun getInfo(claimId: Int) {
    viewModelScope.launch {
      repository.claimDetails(claimId).collect {
        if (it is Output.Success) {
          Log.d("DATAINFO", "Output.Success")
          Log.d("DATAINFO", "getInfo claimId:" + claimId.toString() + " ")
          _claimDetail.value = Event(it.data)
        } else if (it is Output.Error) {
          Log.d("DATAINFO", "Output.Error")
          // The error value becomes an Exception's message for the base handler, and claimDetail
          // keeps its last value.
          checkErrorTypeAndSendData(Exception(it.error))
        }
      }
    }
  }
}
