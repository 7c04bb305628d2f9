/*
 * Builds an address by joining the host mapped from the stored country with a given path part.
 */
package mm.com.merkurworld.soldator.ui.profile

import com.soldator.core.Countries
import com.soldator.core.persistance.appdata.AppStorage

import mm.com.merkurworld.soldator.ui.BaseViewModel

class PrivacyPolicyTermsViewModel(
    private val appStorage: AppStorage
) :
    BaseViewModel() {
    fun getCountry(): String {
        return appStorage.getCountry()
    }

    /**
     * With no country stored it returns an empty string instead of calling the host mapping.
     */
    fun getUrlForChosenCountry(part: String) =
        getCountry().let { country ->
            if (country.isEmpty()) "" else Countries.mapSelectedCountryToHost(country) + part
        }

}
