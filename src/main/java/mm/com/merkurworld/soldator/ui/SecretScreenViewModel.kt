/*
 * Reads and writes the partner refresh interval through AppStorage, counts the partners held by
 * SearchPartnersService, and runs the app reset. The activity calls these methods directly. Only
 * anonymize launches its own coroutine; storedPartners suspends and leaves scheduling to its
 * caller.
 */
package mm.com.merkurworld.soldator.ui

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.UserStorage
import com.soldator.core.tracking.EventSender
import java.io.IOException
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.datasource.partners.SearchPartnersService
import mm.com.merkurworld.soldator.utils.AnonymizeAgent

/**
 * The hidden screen's model: the partner refresh interval ("12h", "30m", "45s") as stored, the
 * number of stored partners, and the anonymization that wipes the app's data and restarts it.
 */
class SecretScreenViewModel(
    private val appStorage: AppStorage,
    private val userStorage: UserStorage,
    private val partnersService: SearchPartnersService
) : BaseViewModel() {

    fun partnerRefresh(): String? = appStorage.getPartnerRefreshAsString()

    /** Keeps the stored interval unless [interval] has the form getPartnerRefresh reads. */
    fun setPartnerRefresh(interval: String) {
        // matches requires the whole string to fit: "12h" is saved, while "12", "1.5h", "12H" or
        // an empty string leave the stored value alone.
        if (interval.matches(Regex("\\d+[hms]"))) appStorage.setPartnerRefresh(interval)
    }

    /**
     * Loads every stored partner just to count them.
     */
    suspend fun storedPartners(): Int = partnersService.getAll().size

    /**
     * The anonymization is reported before the data goes, since the report reads the device ids.
     */
    fun anonymize(activity: Activity) {
        viewModelScope.launch {
            // Only IOException is caught, so a failed report still lets the reset run; any other
            // exception ends the coroutine before the reset.
            try {
                eventSender.logEvent(EventSender.ON_ANONYMIZE)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            AnonymizeAgent(appStorage, userStorage).resetApp(activity)
        }
    }
}
