/*
 * Robolectric tests of MainContentActivity after a sign-in against the stub server. They cover the
 * news pager and article, the top widget and e-communication notice, the bottom tabs, the tabs
 * hidden by the user's rights, and opening a news push. The private signIn sets the server
 * property, starts the app through startApp and performs each step of a first sign-in through the
 * app's own managers. After signIn, each test builds a fresh MainContentActivity and polls with
 * waitUntil until asynchronously loaded content appears. tearDown stops Koin, the server and the
 * property, in the same order as in the other tests.
 */
package mm.com.merkurworld.soldator.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.soldator.core.Output
import com.soldator.core.managers.AuthorizationManager
import com.soldator.core.network.utils.munir_token.MunirTokenManager
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.UserManagement
import kotlinx.coroutines.runBlocking
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.app_logic.ConditionsManager
import mm.com.merkurworld.soldator.app_logic.UserProfileManager
import mm.com.merkurworld.soldator.app_logic.use_case.FetchContractListUseCase
import mm.com.merkurworld.soldator.constants.CountriesConstants
import mm.com.merkurworld.soldator.notifications.push.PushManager
import mm.com.merkurworld.soldator.startApp
import mm.com.merkurworld.soldator.synchronization.DataSync
import mm.com.merkurworld.soldator.ui.contracts.navHost
import mm.com.merkurworld.soldator.ui.custom.BottomNavigationViewWithIndicator
import mm.com.merkurworld.soldator.ui.news.NewsDetailsFragment
import mm.com.merkurworld.soldator.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import selmedor.blueprint.interactor.EmptyParams
import stubserver.InsurerStubServer

/** The main screen after signing in against the stub server: news, top widget, tabs, push. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainScreenTest {
    private val server = InsurerStubServer().apply { start(0) }

    @After fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("soldator.server")
    }

    /** The Croatian news in Croatian, newest first without archived ones; a tap opens every block. */
    @Test fun newsTabShowsTheCountrysNewsAndAnArticleWithAllItsBlocks() {
        signIn()
        val activity = Robolectric.buildActivity(MainContentActivity::class.java).setup().get()
        // The first pager title is used as the signal that news has loaded; the page count is
        // checked only after it.
        waitUntil { activity.text(R.id.news_title) == "Proljetne pogodnosti" }
        // The stub's Croatian news yields two pages once archived items are left out.
        assertEquals(2, activity.findViewById<ViewPager2>(R.id.vpNews).adapter!!.itemCount)

        openFirstNews(activity)
        assertEquals("Proljetne pogodnosti", activity.text(R.id.tvHeadline))
        val blocks = activity.findViewById<RecyclerView>(R.id.rvContent)
        // An article with two blocks must render both: the first as text, the second as a non-text
        // view.
        waitUntil { blocks.childCount == 2 }
        assertEquals("Naši izmišljeni partneri nude nove popuste.", (blocks.getChildAt(0) as TextView).text.toString())
        assertTrue(blocks.getChildAt(1) !is TextView)
    }

    /** Slovenia has no news: the pager stays empty and Learn More opens nothing. */
    @Test fun newsTabOfACountryWithoutNewsShowsNoPage() {
        // Index 1 of CountriesConstants.countryList with a Slovenian seed account.
        signIn(country = 1, username = "maja.zgled@example.si", password = "Zgled#2024")
        val activity = Robolectric.buildActivity(MainContentActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.vpNews)
        // The adapter is attached even when there is no news, so its presence marks that loading
        // has finished with zero items.
        waitUntil { pager.adapter != null }
        assertEquals(0, pager.adapter!!.itemCount)
        activity.findViewById<View>(R.id.news_learn_more).performClick()
        // With no page to open, Learn More must not navigate to the news details.
        assertTrue(activity.navHost().childFragmentManager.primaryNavigationFragment !is NewsDetailsFragment)
    }

    /** The active top widget of the app documents shows; once closed it stays closed. */
    @Test fun topWidgetShowsAndStaysClosedAfterClosing() {
        signIn()
        val first = Robolectric.buildActivity(MainContentActivity::class.java).setup().get()
        waitUntil { first.text(R.id.news_title).isNotEmpty() }
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.topWidgetHolder).visibility)
        assertEquals("Novo", first.text(R.id.topWidgetTitle))

        // Closing hides the widget at once. A second MainContentActivity then shows it as GONE as
        // well, which means the closed state is kept outside the first activity.
        first.findViewById<View>(R.id.floatingCloseButton).performClick()
        assertEquals(View.GONE, first.findViewById<View>(R.id.topWidgetHolder).visibility)
        val again = Robolectric.buildActivity(MainContentActivity::class.java).setup().get()
        waitUntil { again.text(R.id.news_title).isNotEmpty() }
        assertEquals(View.GONE, again.findViewById<View>(R.id.topWidgetHolder).visibility)
    }

    /** In Croatia, without e-communication consent and no active widget, the notice leads to the profile. */
    @Test fun eCommunicationNoticeLeadsToTheProfile() {
        // With the top widget turned off, the e-communication notice takes its place in the
        // holder.
        server.setAppDocument("hr", "topwidget.active", "0")
        signIn()
        val activity = Robolectric.buildActivity(MainContentActivity::class.java).setup().get()
        val title = activity.getString(R.string.e_communication_notice_title)
        waitUntil { activity.text(R.id.topWidgetTitle) == title }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.topWidgetHolder).visibility)

        val navController = activity.navHost().navController
        val profile = navController.graph.findNode(R.id.profileFragment) as FragmentNavigator.Destination
        // Until the profile screens are in the build, the destination opens an empty fragment.
        if (runCatching { Class.forName(profile.className) }.isFailure) profile.setClassName(Fragment::class.java.name)
        activity.findViewById<View>(R.id.topWidgetHolder).performClick()
        waitUntil { navController.currentDestination?.id == R.id.profileFragment }
    }

    /**
     * Each tab whose screen is in the build opens it (the news tab from an article returns to the
     * list); screens not yet in the build are skipped.
     */
    @Test fun eachTabOpensItsScreen() {
        signIn()
        val activity = Robolectric.buildActivity(MainContentActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationViewWithIndicator>(R.id.bottomNavigation)
        waitUntil { activity.text(R.id.news_title).isNotEmpty() }
        openFirstNews(activity)

        val navController = activity.navHost().navController
        for (id in listOf(R.id.partnersFragment, R.id.claimsFragment, R.id.contractsFragment,
                R.id.postfachMainFragment, R.id.mainProfileFragment, R.id.newsFragment)) {
            val screen = (navController.graph.findNode(id) as FragmentNavigator.Destination).className
            // A destination whose class cannot be loaded is skipped rather than clicked.
            if (runCatching { Class.forName(screen) }.isFailure) continue
            tabs.findViewById<View>(id).performClick()
            // The check compares the primary navigation fragment's class name with the
            // destination's class name.
            waitUntil { activity.navHost().childFragmentManager.primaryNavigationFragment?.javaClass?.name == screen }
            // The bottom bar must also mark the clicked tab as selected.
            assertEquals(id, tabs.selectedItemId)
        }
    }

    /** MainContentViewModel's rights: no lifestyle tab when the documents disable it, no claims outside HR/South Tyrol. */
    @Test fun tabsTheUserMayNotUseAreHidden() {
        // Index 2 of countryList is Serbia. disableLifestyle hides the partners tab, and Serbia
        // being outside HR and South Tyrol hides claims. Contracts stays visible.
        server.setAppDocument("rs", "disableLifestyle", true)
        signIn(country = 2, username = "marko.primer@example.rs", password = "Primer#2024")
        val activity = Robolectric.buildActivity(MainContentActivity::class.java).setup().get()
        val menu = activity.findViewById<BottomNavigationViewWithIndicator>(R.id.bottomNavigation).menu
        // The rights arrive asynchronously, so the test waits for the partners item to hide; the
        // other two items are then read directly.
        waitUntil { !menu.findItem(R.id.partnersFragment).isVisible }
        assertEquals(false, menu.findItem(R.id.claimsFragment).isVisible)
        assertEquals(true, menu.findItem(R.id.contractsFragment).isVisible)
    }

    /** A news push (as SplashActivity hands it to PushManager) opens that item, even an archived one. */
    @Test fun newsPushOpensThatNews() {
        signIn()
        // The push is handed over before any MainContentActivity exists. The activity built next
        // has to pick it up and open item "hr_3", which is the archived article titled "Ljetne
        // ponude 2024".
        GlobalContext.get().get<PushManager>().managePush(
            Intent().putExtra("push_type", "1").putExtra("push_id", "9").putExtra("push_item_id", "hr_3"))
        val activity = Robolectric.buildActivity(MainContentActivity::class.java).setup().get()
        waitUntil { activity.navHost().childFragmentManager.primaryNavigationFragment is NewsDetailsFragment }
        waitUntil { activity.text(R.id.tvHeadline) == "Ljetne ponude 2024" }
    }

    /**
     * A new user's sign-in through the app's own classes: the country as SelectCountryViewModel.setLanguage
     * stores it, the Munir token and app documents, then what LoginViewModel and the one-time terms do.
     */
    private fun signIn(country: Int = 0, username: String = "ana.primjer@example.hr", password: String = "Primjer#2024") = runBlocking {
        // The property is set before startApp so the app's clients point at this server.
        System.setProperty("soldator.server", server.baseUrl())
        val koin = startApp()
        val appStorage = koin.get<AppStorage>()
        with(CountriesConstants) {
            val data = countryList[country]
            appStorage.saveLanguage(data.languageCode)
            appStorage.setCountry(data.country)
            appStorage.setCountryCode(data.countryCode)
        }
        // The country fields are saved before userSelectedCountry, so the choice is recorded with
        // the values already in place.
        appStorage.userSelectedCountry()
        // The Munir authorization comes before the documents download.
        koin.get<MunirTokenManager>().authorizeWithMunir()
        val dataSync = koin.get<DataSync>().apply { downloadApplicationDocuments() }
        // Completion of the download is reported through syncState, so the test waits for
        // AppDocDownloaded before it logs in.
        waitUntil { dataSync.syncState.value == DataSync.DataSyncState.AppDocDownloaded }
        val login = koin.get<AuthorizationManager>().loginUser(username, password)
        // login.toString() is the assertion message, so a failed Output shows up in the report.
        assertTrue(login.toString(), login is Output.Success)
        koin.get<UserManagement>().run { saveUsername(username); savePassword(password) }
        koin.get<UserProfileManager>().getUserInformation()
        // The contract list must load successfully, otherwise sign-in fails here instead of later
        // in a screen check.
        assertTrue(koin.get<FetchContractListUseCase>().execute(EmptyParams).isSuccess)
        koin.get<ConditionsManager>().acceptTerms()
    }

    private fun openFirstNews(activity: MainContentActivity) {
        // The first child of a ViewPager2 is its internal RecyclerView, which holds the page
        // views.
        val pages = activity.findViewById<ViewPager2>(R.id.vpNews).getChildAt(0) as RecyclerView
        waitUntil { pages.childCount > 0 }
        // Tapping the first page's image opens the article; the method returns once
        // NewsDetailsFragment is the primary fragment.
        pages.getChildAt(0).findViewById<View>(R.id.iv_news_image).performClick()
        waitUntil { activity.navHost().childFragmentManager.primaryNavigationFragment is NewsDetailsFragment }
    }

    /**
     * A missing view or missing text gives "" instead of null, so comparisons and isNotEmpty need
     * no null checks.
     */
    private fun MainContentActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString().orEmpty()

}
