/*
 * Hosts the what's-new screen by inflating its binding and then placing WhatsNewFragment in the
 * container. That happens at once, or, when the activity is started with the onSelectCountry
 * extra, only after the user confirms an info alert with OK. At the last back-stack entry a back
 * press finishes the activity, and each resume logs the screen to analytics.
 */
package mm.com.merkurworld.soldator.ui.whatsnew

import android.os.Bundle

import kotlin.LazyThreadSafetyMode

import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.Analytics
import mm.com.merkurworld.soldator.analytics.ScreenNames
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseActivity
import mm.com.merkurworld.soldator.databinding.ActivityWhatsNewBinding
import mm.com.merkurworld.soldator.ui.BaseLanguageActivity
import mm.com.merkurworld.soldator.utils.EventObserver
import mm.com.merkurworld.soldator.utils.PopUpDialog

class WhatsNewActivity : BaseLanguageActivity(ScreenTitles.WHATSNEW) {
    /**
     * NONE skips locking, so the binding must only be touched on the main thread, as the lifecycle
     * calls here are.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWhatsNewBinding.inflate(layoutInflater)
    }

    override fun getFragmentContainerLayoutId() = binding.flWhatsNewContainer.id

    override fun appToolbar() = binding.toolbar

    /**
     * Nothing on this screen shows progress, so the request is ignored.
     */
    override fun showProgress(show: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (intent.getBooleanExtra("onSelectCountry", false)) {
            dialogHandler.basicAlert(
                this,
                getString(R.string.alert_title_info),
                getString(R.string.alert_message_first_country_set),
                true)
            // Any button other than OK adds no fragment, which leaves the container empty.
            popClicked.observe(this, EventObserver {
                if (it.button == PopUpDialog.PopUpButtons.OK) {
                    fragmentTransaction(WhatsNewFragment(), BaseActivity.AnimDirection.FADE_IN)
                }
            })
        } else {
            // Add default page
            fragmentTransaction(WhatsNewFragment(), BaseActivity.AnimDirection.FADE_IN)
        }

    }

    override fun onBackPressed() {
        // With one entry left, the activity finishes instead of popping that entry and showing an
        // empty container.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
            return
        }
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, not only on the first show.
        Analytics.logScreen(ScreenNames.WHAT)
    }
}
