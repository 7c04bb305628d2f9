package mm.com.merkurworld.soldator.ui.insurance

import android.os.Looper
import com.soldator.core.managers.AuthorizationManager
import com.soldator.core.network.utils.munir_token.MunirTokenManager
import com.soldator.core.persistance.userdata.UserManagement
import com.soldator.core.repository.ProfileRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import mm.com.merkurworld.soldator.app_logic.UserProfileManager
import mm.com.merkurworld.soldator.app_logic.use_case.FetchContractListUseCase
import mm.com.merkurworld.soldator.constants.CountriesConstants
import mm.com.merkurworld.soldator.ui.select_country.SelectCountryViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import stubs.keystore.AndroidKeyStoreProvider

fun waitFor(timeoutMs: Long = 15_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(20)
    }
}

fun tempSignIn(email: String, password: String, country: String) {
    AndroidKeyStoreProvider.install()
    org.robolectric.RuntimeEnvironment.getApplication()
    val koin = GlobalContext.get()
    koin.get<SelectCountryViewModel>().setLanguage(
        CountriesConstants.countryList.first { with(CountriesConstants) { it.countryCode } == country })
    runBlocking { koin.get<MunirTokenManager>().authorizeWithMunir() }
    koin.get<mm.com.merkurworld.soldator.synchronization.DataSync>().downloadApplicationDocuments()
    waitFor { runCatching { koin.get<com.soldator.core.persistance.appdata.AppStorage>().getAppDocuments() }.getOrNull() != null }
    runBlocking {
        println("login " + koin.get<AuthorizationManager>().loginUser(email, password))
        koin.get<UserManagement>().saveUsername(email)
        koin.get<UserManagement>().savePassword(password)
        println("info " + koin.get<UserProfileManager>().getUserInformation())
        println("contracts " + koin.get<FetchContractListUseCase>().execute(selmedor.blueprint.interactor.EmptyParams))
        val p = koin.get<UserProfileManager>().getUserProfile()!!
        koin.get<ProfileRepository>().loginUser(p.personalId, true, p.firstName ?: "", p.lastName ?: "", email).collect { println("munir $it") }
    }
}

/** Temporary: stands a blank fragment in for screens not yet in the build (start destination). */
fun blankMissingFragments() {
    org.robolectric.RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
        override fun onActivityPreCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) {
            (activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragmentFactory = object : androidx.fragment.app.FragmentFactory() {
                override fun instantiate(classLoader: ClassLoader, className: String) =
                    try { super.instantiate(classLoader, className) } catch (e: Exception) { androidx.fragment.app.Fragment() }
            }
        }
        override fun onActivityCreated(a: android.app.Activity, b: android.os.Bundle?) {}
        override fun onActivityStarted(a: android.app.Activity) {}
        override fun onActivityResumed(a: android.app.Activity) {}
        override fun onActivityPaused(a: android.app.Activity) {}
        override fun onActivityStopped(a: android.app.Activity) {}
        override fun onActivitySaveInstanceState(a: android.app.Activity, b: android.os.Bundle) {}
        override fun onActivityDestroyed(a: android.app.Activity) {}
    })
}
