/*
 * Hosts the settings screen by inflating its view binding once and setting it as the content view.
 * It gives the base activity its toolbar from that same binding and ignores progress requests from
 * the base class.
 */
package mm.com.merkurworld.soldator.ui.settings

import android.os.Bundle
import kotlin.LazyThreadSafetyMode
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.databinding.ActivitySettingsBinding
import mm.com.merkurworld.soldator.ui.BaseLanguageActivity
import mm.com.merkurworld.soldator.ui.custom.AppToolbar

class SettingsActivity : BaseLanguageActivity(ScreenTitles.SETTINGS) {

    /**
     * Created on first read, whether from appToolbar() or onCreate(), so both get one shared
     * binding; NONE skips locking, which holds only while every access stays on one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySettingsBinding.inflate(layoutInflater)
    }

    override fun appToolbar(): AppToolbar {
        return binding.toolbar
    }

    override fun showProgress(show: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
