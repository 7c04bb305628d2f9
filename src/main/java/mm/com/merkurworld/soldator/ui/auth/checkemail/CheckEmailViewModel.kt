/*
 * Holds AppStorage for the check-email screen and offers one action that calls
 * setBiopmetric(false) on it.
 */
package mm.com.merkurworld.soldator.ui.auth.checkemail

import androidx.lifecycle.ViewModel
import com.soldator.core.persistance.appdata.AppStorage

class CheckEmailViewModel (

        private val appStorage: AppStorage
): ViewModel(){

    fun resetBiometry(){
        appStorage.setBiopmetric(false)
    }
    }
