/*
 * Maps a fixed set of four countries between a CountryCode enum value, a string title resource, a
 * short lowercase code, a lowercase country name and a language tag. The extension members are
 * defined inside the object, so callers must bring them into scope from it. The short codes
 * produced by countryCode are the ones that setStringFromCountryCode and countryFromCountryCode
 * turn back into a title or a name.
 */
package mm.com.merkurworld.soldator.constants

import android.content.Context

import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.ui.custom.CountryData

object CountriesConstants {
    /**
     * List of countries: title resource and country code
     */
    val countryList = arrayListOf(
            CountryData(
                    R.string.country_title_hr,
                    com.soldator.core.CountryCode.CROATIA
            ),
            CountryData(
                    R.string.country_title_sl,
                    com.soldator.core.CountryCode.SLOVENIA
            ),
            CountryData(
                    R.string.country_title_rs,
                    com.soldator.core.CountryCode.SERBIA
            ),
            CountryData(
                    R.string.country_title_st,
                    com.soldator.core.CountryCode.SOUTH_TYROL
            )
    )
    /**
     * Each arrayListOf call builds its own mutable list, so this list starts with the same four
     * entries in the same order as countryList, but changing one list leaves the other unchanged.
     */
    val countryListCategories = arrayListOf(
            CountryData(
                    R.string.country_title_hr,
                    com.soldator.core.CountryCode.CROATIA
            ),
            CountryData(
                    R.string.country_title_sl,
                    com.soldator.core.CountryCode.SLOVENIA
            ),
            CountryData(
                    R.string.country_title_rs,
                    com.soldator.core.CountryCode.SERBIA
            ),
            CountryData(
                    R.string.country_title_st,
                    com.soldator.core.CountryCode.SOUTH_TYROL
            )
    )

    const val COUNTRY_CODE_HR = "hr"
    const val COUNTRY_CODE_SI = "si"
    const val COUNTRY_CODE_RS = "rs"
    const val COUNTRY_CODE_AT = "at"
    /**
     * South Tyrol's short code is "it"; setStringFromCountryCode maps it back to country_title_st.
     */
    const val COUNTRY_CODE_ST = "it"

    const val CROATIA = "croatia"
    const val SLOVENIA = "slovenia"
    const val SOUTH_TYROL = "south tyrol"
    const val SERBIA = "serbia"

    const val EMPTY_STRING = ""

    /**
     * Differs from countryCode for some entries: SERBIA gives "sr" here but "rs" from countryCode.
     * Any enum value without a branch here falls back to "en".
     */
    val CountryData.languageCode: String
        get() = when (this.code) {
            com.soldator.core.CountryCode.CROATIA -> "hr"
            com.soldator.core.CountryCode.SERBIA -> "sr"
            com.soldator.core.CountryCode.SOUTH_TYROL -> "de"
            com.soldator.core.CountryCode.SLOVENIA -> "sl"
            else -> "en"
        }

    /**
     * This when has no else branch, so it compiles only while each CountryCode value has a branch;
     * a new enum value needs a branch added here.
     */
    val CountryData.country: String
        get() = when (this.code) {
            com.soldator.core.CountryCode.CROATIA -> CROATIA
            com.soldator.core.CountryCode.SLOVENIA -> SLOVENIA
            com.soldator.core.CountryCode.SOUTH_TYROL -> SOUTH_TYROL
            com.soldator.core.CountryCode.SERBIA -> SERBIA
        }
    val CountryData.countryCode: String
        get() = when (this.code) {
            com.soldator.core.CountryCode.CROATIA -> COUNTRY_CODE_HR
            com.soldator.core.CountryCode.SLOVENIA -> COUNTRY_CODE_SI
            com.soldator.core.CountryCode.SOUTH_TYROL -> COUNTRY_CODE_ST
            com.soldator.core.CountryCode.SERBIA -> COUNTRY_CODE_RS
            else -> EMPTY_STRING
        }
    /**
     * Turns a short code into a localized title. "at" gets country_title_au even though no
     * CountryData entry produces "at". Any other string gets the button_filter_all_countries text.
     */
    fun String.setStringFromCountryCode(context: Context): String =
        when (this) {
            COUNTRY_CODE_HR -> context.resources.getString(R.string.country_title_hr)
            COUNTRY_CODE_SI -> context.resources.getString(R.string.country_title_sl)
            COUNTRY_CODE_RS -> context.resources.getString(R.string.country_title_rs)
            COUNTRY_CODE_ST -> context.resources.getString(R.string.country_title_st)
            COUNTRY_CODE_AT -> context.resources.getString(R.string.country_title_au)
            else -> context.resources.getString(R.string.button_filter_all_countries)
        }

    /**
     * Reverses countryCode followed by country: for example, CROATIA gives "hr" from countryCode,
     * and "hr" gives "croatia", the same as CROATIA.country. "at" has no branch here, so it gives
     * EMPTY_STRING.
     */
    val String.countryFromCountryCode: String
        get() = when (this) {
            COUNTRY_CODE_HR -> CROATIA
            COUNTRY_CODE_SI -> SLOVENIA
            COUNTRY_CODE_ST -> SOUTH_TYROL
            COUNTRY_CODE_RS -> SERBIA
            else -> EMPTY_STRING
        }
}
