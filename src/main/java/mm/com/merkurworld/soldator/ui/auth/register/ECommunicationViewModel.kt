/*
 * Gives the eCommunication screen the address of its document. It joins the host mapped from the
 * stored country with a path that names the current version.
 */
package mm.com.merkurworld.soldator.ui.auth.register

import com.soldator.core.Countries
import com.soldator.core.persistance.appdata.AppStorage
import mm.com.merkurworld.soldator.app_logic.ConditionsManager
import mm.com.merkurworld.soldator.ui.BaseViewModel

class ECommunicationViewModel(
        private val appStorage: AppStorage,
        private val conditionsManager: ConditionsManager,
) : BaseViewModel() {

    fun getCountry() = appStorage.getCountry()

    fun getUrlForChosenCountry(): String {
        // A null version becomes an empty string. Version "4" gives eCommunication_v4.html, while
        // null gives eCommunication_v.html.
        val currentVersion = conditionsManager.currentEcommucationVersion()
        val country = getCountry()
        return if (country.isNotEmpty()) {
            // The "$" in the path is replaced with the current version
            Countries.mapSelectedCountryToHost(country) + "disclaimer/2020/eCommunication_v\$.html".replace("\$", currentVersion ?: "")
        } else {
            ""
        }
    }
}
