/*
 * Chooses which screen the app opens next. determineState runs an ordered chain of checks on terms
 * acceptance, country selection and user registration and returns the first ApplicationState that
 * matches. checkAndDispatch maps that state to an activity, launches it and closes the current
 * one. Some branches first update shared AppStorage, by marking the intro animation as shown, or
 * log the user off.
 */
package mm.com.merkurworld.soldator.app_logic

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.soldator.core.extensions.launchActivity
import com.soldator.core.network.countries.CountryResolver
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.UserManagement
import mm.com.merkurworld.soldator.ui.MainContentActivity
import mm.com.merkurworld.soldator.ui.auth.AuthActivity
import mm.com.merkurworld.soldator.ui.select_country.SelectCountryActivity
import mm.com.merkurworld.soldator.ui.splash.InterAnimActivity
import mm.com.merkurworld.soldator.ui.whatsnew.WhatsNewActivity

class ActivityDispatcher(
    private val ppttChecker: ConditionsManager,
    private val whatsNewManager: WhatsNewManager,
    private val appStorage: AppStorage,
    private val countryResolver: CountryResolver,
    private val userManagement: UserManagement,
) {

    /**
     * A single boolean extra passed on only when opening AuthActivity or InterAnimActivity.
     */
    data class IntentFlag(val keyString: String, val value: Boolean)

    suspend fun checkAndDispatch(activity: Activity, flag: IntentFlag? = null){
        when(determineState()){
            ApplicationState.TermsOrPPChanged -> startWhenPPorTCChanged(activity)
            ApplicationState.UserLogged -> start(activity, MainContentActivity::class.java)
            ApplicationState.WhatsNewChanged -> start(activity, WhatsNewActivity::class.java)
            ApplicationState.TermsNotAccepted -> {
                // The intro animation plays once: the first pass stores the flag and opens
                // InterAnimActivity, and later passes go straight to AuthActivity.
                if(appStorage.isAnimationShown()){
                    start(activity, AuthActivity::class.java, flag)
                } else {
                    appStorage.putAnimationShown()
                    start(activity, InterAnimActivity::class.java, flag)
                }
            }
            ApplicationState.CountryNotSelected -> start(activity, SelectCountryActivity::class.java)
            ApplicationState.NoUserRegistered -> {
                if(appStorage.isAnimationShown()){
                    start(activity, AuthActivity::class.java, flag)
                } else {
                    appStorage.putAnimationShown()
                    start(activity, InterAnimActivity::class.java, flag)
                }
            }
            // The current activity stays open, because nothing is launched or finished.
            ApplicationState.Undefined -> {}
        }
    }

    /**
     * Order matters, because the first true check wins. For example, with no country selected and
     * unchanged terms, didNotAcceptedTerms is false (it needs a country) and tcChnaged is false,
     * so the result is CountryNotSelected.
     */
    private suspend fun determineState(): ApplicationState {
        return when {
            whatNewsChanged() -> ApplicationState.WhatsNewChanged
            didNotAcceptedTerms() -> ApplicationState.TermsNotAccepted
            tcChnaged() -> ApplicationState.TermsOrPPChanged
            countryNotSelected() -> ApplicationState.CountryNotSelected
            noRegisteredUser() -> ApplicationState.NoUserRegistered
            userLogged() -> ApplicationState.UserLogged
            else -> ApplicationState.Undefined
        }
    }

    private suspend fun startWhenPPorTCChanged(activity: Activity) {
        Log.d("TERMSCHANGED", "startWhenPPorTCChanged")
        // The session is cleared before reopening authentication.
        userManagement.logOffUser()

        val intent = Intent(activity, AuthActivity::class.java)
        // The receiving activity must read this exact key.
        intent.putExtra("pppOrTcChanged", true)
        // finishAffinity removes every activity in the task, so Back cannot return to screens from
        // the logged-out session.
        activity.finishAffinity()
        activity.launchActivity(intent)
    }


    /**
     * Unlike the changed-terms path, only the calling activity is finished; other activities in
     * the stack remain.
     */
    private fun start(activity: Activity, activityClass: Class<*>, flag: IntentFlag? = null){
        val intent = Intent(activity, activityClass)
        flag?.let {
            intent.putExtra(it.keyString, it.value)
        }
        activity.launchActivity(intent)
        activity.finish()
    }

    private fun countryNotSelected() = countryResolver.selectedCountry().isEmpty()

    /**
     * This excludes the changed-terms case so that TermsOrPPChanged handles it. It also requires a
     * selected country, so a missing country falls through to CountryNotSelected.
     */
    private fun didNotAcceptedTerms() = !tcChnaged() && !ppttChecker.tcAccepted() && countryResolver.selectedCountry().isNotEmpty()

    private fun tcChnaged() = ppttChecker.checkTCChanged()

    private suspend fun userLogged(): Boolean {
        // Registration counts only after terms are accepted.
        return if(ppttChecker.tcAccepted()) userManagement.isUserRegistered()
        else false
    }

    // Always reports that no user is registered
    private fun noRegisteredUser() = true

    // What's new screen is never triggered
    private fun whatNewsChanged() = false


}
