/*
 * Makes each screen built on this base show text in the language kept in app storage. When the
 * base context is attached, an empty Configuration goes through applyOverrideConfiguration, and
 * the override passes it to updateConfigurationIfSupported before the framework uses it. A fresh
 * Configuration has no locale, so the stored language is set on it.
 */
package mm.com.merkurworld.soldator.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.soldator.core.persistance.appdata.AppStorage
import java.util.Locale
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseActivity
import mm.com.merkurworld.soldator.ui.custom.AppToolbar
import org.koin.android.ext.android.get

abstract class BaseLanguageActivity(private val title: ScreenTitles) : BaseActivity() {

    private val appStorage: AppStorage by lazy { get<AppStorage>() }

    /**
     * Read from storage on every access, so a stored change shows at once.
     */
    val country: String
        get() = appStorage.getCountry()

    abstract fun appToolbar(): AppToolbar?

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        applyOverrideConfiguration(Configuration())
    }

            override fun applyOverrideConfiguration(newConfig: Configuration) {
                super.applyOverrideConfiguration( updateConfigurationIfSupported(newConfig) )
            }

        // Falls back to the stored app language only when no locale is set yet
        @Suppress("DEPRECATION")
    open fun updateConfigurationIfSupported(config: Configuration): Configuration {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (!config.locales.isEmpty) {
                    return config
                }
            } else {
                if (config.locale != null) {
                    return config
                }
            }

            val strLocale = appStorage.getLanguage()
            // The stored value is used as a language code only, so the locale has no country part.
            val locale = Locale(strLocale)
            config.setLocale(locale)
        return config
    }

}
