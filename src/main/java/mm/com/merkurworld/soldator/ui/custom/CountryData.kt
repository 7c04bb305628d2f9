/*
 * Pairs a country's display-name string resource with its CountryCode.
 */
package mm.com.merkurworld.soldator.ui.custom

import androidx.annotation.StringRes
import com.soldator.core.CountryCode

data class CountryData(@StringRes val stringResouceName: Int, val code: CountryCode)
