/*
 * Drives the partners tab of MainContentActivity under Robolectric against an InsurerStubServer,
 * whose address reaches the app through the soldator.server system property, which is set in setUp
 * and cleared in tearDown. Each test signs in, builds the main activity, switches to the partners
 * tab and waits until both partners are listed in name order before it acts. Input goes through
 * view clicks and text changes. Every check polls through waitUntil, which advances the main
 * looper in 20 ms steps so that posted work, reloads and layout can run. Map checks obtain the
 * GoogleMap through getMapAsync, and launched intents are read back from the activity's shadow.
 */
package mm.com.merkurworld.soldator.ui.partners

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import java.time.Duration
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.signIn
import mm.com.merkurworld.soldator.ui.MainContentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubserver.InsurerStubServer

/** The partners tab against the stub server, for a new user in Croatia. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp")
class PartnersTest {
    /**
     * Each test instance gets its own server, started in setUp; baseUrl is read only after that
     * start.
     */
    private val server = InsurerStubServer()
    /**
     * The two partner titles the server returns. Sorted by name the list reads fitnes then kavana,
     * because "Fitnes" sorts before "Kavana"; the tests compare whole lists against these values.
     */
    private val kavana = "Kavana Primjer Zagreb"
    private val fitnes = "Fitnes Primjer Split"

    /**
     * The address must be in place before signIn or any activity build in the test body, so it is
     * set here rather than per test.
     */
    @Before fun setUp() {
        server.start(0)
        System.setProperty("soldator.server", server.baseUrl())
    }

    /**
     * stopKoin comes first, so the next test's application can start a fresh Koin context. The
     * server is then stopped and the property removed, so no address carries over to other test
     * classes.
     */
    @After fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("soldator.server")
    }

    /** The list of the chosen country, narrowed by a search word. */
    @Test fun listsTheCountrysPartnersAndASearchWordNarrowsThem() {
        val main = openPartnersTab()
        // "kava" is lower case, yet it keeps "Kavana Primjer Zagreb" and drops the fitnes partner,
        // so the search ignores case.
        main.findViewById<EditText>(R.id.et_search).setText("kava")
        waitUntil { main.partnerTitles() == listOf(kavana) }
    }

    /** Sorting by distance from the device (LocationService) and back by name. */
    @Test fun sortsByDistanceFromTheDeviceAndByName() {
        val main = openPartnersTab()
        // Both location permissions are granted before the fix is simulated. The GPS fix lies
        // nearer the kavana partner, which is why the closest sort below lists kavana first.
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(main.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.8131; longitude = 15.9775; time = System.currentTimeMillis() })
        // The closest sort gives kavana then fitnes. The name sort then swaps them back to
        // alphabetical order.
        main.pickSort(R.string.label_sort_by_closest)
        waitUntil { main.partnerTitles() == listOf(kavana, fitnes) }
        main.pickSort(R.string.label_sort_by_name)
        waitUntil { main.partnerTitles() == listOf(fitnes, kavana) }
        // search results keep the chosen order
        main.findViewById<EditText>(R.id.et_search).setText("kava")
        waitUntil { main.partnerTitles() == listOf(kavana) }
        // "primjer" matches both titles. The wait only checks the count, so the assert that
        // follows shows that the name order set earlier still holds after the search.
        main.findViewById<EditText>(R.id.et_search).setText("primjer")
        waitUntil { main.partnerTitles().size == 2 }
        assertEquals(listOf(fitnes, kavana), main.partnerTitles())
    }

    /** A favourite set on the details shows under the favourites switch until removed. */
    @Test fun aFavouriteShowsUnderTheFavouritesSwitchUntilRemoved() {
        val main = openPartnersTab()
        // Marks kavana as a favourite on its details screen and comes back to a fully reloaded
        // list. With the switch on, only kavana is listed.
        main.openPartner(kavana)
        main.toggleFavourite()
        main.tapFavouritesSwitch()
        waitUntil { main.partnerTitles() == listOf(kavana) }
        // Unmarks the same partner, so the favourites list checked below must come out empty.
        main.openPartner(kavana)
        main.toggleFavourite()
        // Back on the list all partners show while the switch is still on in the view model,
        // so it takes two taps to list the favourites again.
        main.tapFavouritesSwitch()
        main.tapFavouritesSwitch()
        waitUntil { main.partnerTitles().isEmpty() }
    }

    /** A category switched off in the sheet leaves the list and the map. */
    @Test fun theCategorySheetFiltersTheListAndTheMap() {
        val main = openPartnersTab()
        // Opens the category sheet. The wait covers the time until the sheet fragment exists and
        // has shown the "Hrana i piće" row.
        main.findViewById<View>(R.id.icon_filter).performClick()
        waitUntil { main.sheetCategory("Hrana i piće") != null }
        // Switching "Hrana i piće" off leaves only fitnes, so kavana is the partner in that
        // category.
        main.sheetCategory("Hrana i piće")!!.performClick()
        waitUntil { main.partnerTitles() == listOf(fitnes) }
        // Closes the sheet before switching to the map, so the filter is checked again on the map
        // view.
        main.shownFragment<CategoriesBottomMenu>().requireView().findViewById<View>(R.id.bottom_sheet_close).performClick()
        main.findViewById<View>(R.id.map_view).performClick()
        val map = main.partnersMap()
        // fitnes has two locations and so two markers. kavana's single marker stays hidden with
        // its category.
        waitUntil { map.markers.map { it.title } == listOf(fitnes, fitnes) }
    }

    /** A marker per location; tapping one shows its card, which opens the details. */
    @Test fun theMapHasAMarkerPerLocationAndACardOpensTheDetails() {
        val main = openPartnersTab()
        main.findViewById<View>(R.id.map_view).performClick()
        val map = main.partnersMap()
        // Three markers in all: two for fitnes's locations and one for kavana's. The titles are
        // sorted so that marker order does not matter.
        waitUntil { map.markers.map { it.title }.sorted() == listOf(fitnes, fitnes, kavana) }
        // Tapping kavana's marker must make the card pager visible and show kavana's card.
        map.tap(map.markers.first { it.title == kavana })
        val cards = main.findViewById<View>(R.id.vpLocationsOnMap)
        assertEquals(View.VISIBLE, cards.visibility)
        waitUntil { cards.findViewByText(R.id.tvLocationTitle, kavana) != null }
        // The card reacts to clicks on cardViewRoot, so the click goes to the card that holds the
        // title text, not to the text itself.
        cards.findViewByText(R.id.tvLocationTitle, kavana)!!.clickEnclosing(R.id.cardViewRoot)
        waitUntil { main.findViewById<TextView?>(R.id.tvPartnerName)?.text == kavana }
    }

    /** The benefits, and the benefit link, phone, mail and site opening their apps. */
    @Test fun theDetailsShowTheBenefitsAndOpenDialMailAndWeb() {
        val main = openPartnersTab()
        main.openPartner(kavana)
        val benefits = main.findViewById<View>(R.id.rvBenefits)
        // Benefits load after the details open, so the test waits for the benefit text before it
        // looks for the link.
        waitUntil { benefits.findViewByText(R.id.tvBenefit, "Pokažite člansku karticu i ostvarite 10% popusta.") != null }
        benefits.findViewByText(R.id.tvBenefitLink, "Detalji")!!.performClick()
        // Each started() call takes the next recorded intent, so the clicks and the checks must
        // alternate in this order.
        assertEquals(Uri.parse("https://kavana.example.hr/popust"), main.started(Intent.ACTION_VIEW).data)
        val location = main.findViewById<View>(R.id.rvLocations)
        // findViewById returns the first match under rvLocations, so the phone, mail and site
        // views come from the first location row.
        location.findViewById<View>(R.id.tvNumber).performClick()
        assertEquals(Uri.parse("tel:+385 1 555 0501"), main.started(Intent.ACTION_DIAL).data)
        location.findViewById<View>(R.id.tvEmail).performClick()
        // Mail goes out through a chooser. The SENDTO intent with the mailto address is held in
        // the chooser's EXTRA_INTENT.
        val mail = main.started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO to Uri.parse("mailto:kavana@example.hr"), mail.action to mail.data)
        location.findViewById<View>(R.id.tvLink).performClick()
        assertEquals(Uri.parse("https://kavana.example.hr"), main.started(Intent.ACTION_VIEW).data)
    }

    /** A location opens the partner's map with all its locations, the camera on that one. */
    @Test fun aLocationOpensTheSinglePartnerMapOnIt() {
        val main = openPartnersTab()
        main.openPartner(fitnes)
        val locations = main.findViewById<View>(R.id.rvLocations)
        // fitnes has two locations; the wait ensures the list holds the row for "Sportska 3,"
        // before it is clicked.
        waitUntil { locations.findViewByText(R.id.tvStreetNo, "Sportska 3,") != null }
        locations.findViewByText(R.id.tvStreetNo, "Sportska 3,")!!.performClick()
        // Robolectric records the started activity but does not launch it, so
        // SinglePartnerMapActivity is built by hand from the recorded intent.
        val intent = shadowOf(main).nextStartedActivity
        val single = Robolectric.buildActivity(SinglePartnerMapActivity::class.java, intent).setup().get()
        val map = single.findViewById<MapView>(R.id.mapViewSingle).map()
        waitUntil { map.markers.size == 2 }
        // Both of the partner's locations get markers, while the camera centres on the clicked
        // location at zoom 15.
        assertEquals(LatLng(45.8, 15.97) to 15f, map.cameraPosition.target to map.cameraPosition.zoom)
    }

    /** A new language chosen in the profile downloads the partners in it. */
    @Test fun changingTheLanguageDownloadsThePartnersInIt() {
        val main = openPartnersTab()
        main.findViewById<View>(R.id.bottomNavigation).findViewById<View>(R.id.mainProfileFragment).performClick()
        waitUntil { main.findViewById<View?>(R.id.tvLanguage) != null }
        // Opens the language screen from the profile tab, then the dropdown that lists the
        // languages.
        main.findViewById<View>(R.id.tvLanguage).performClick()
        waitUntil { main.findViewById<View?>(R.id.country_dropdown) != null }
        main.findViewById<View>(R.id.country_dropdown).findViewById<View>(R.id.tv_select_item).performClick()
        val english = main.getString(R.string.language_title_en)
        waitUntil { main.findViewById<View?>(R.id.country_dropdown)?.findViewByText(R.id.tvCountryName, english) != null }
        var row = main.findViewById<View>(R.id.country_dropdown).findViewByText(R.id.tvCountryName, english)!!
        // Climbs from the name text to the row that is a direct child of the RecyclerView, because
        // that row takes the click.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        main.findViewById<View>(R.id.save_language).performClick()
        // Saving starts a new MainContentActivity. The test only waits until that start is
        // recorded, then builds a fresh activity through partnersTab.
        waitUntil { shadowOf(main).peekNextStartedActivity()?.component?.className == MainContentActivity::class.java.name }
        val again = partnersTab()
        // The same two partners, now with their English titles and still in name order.
        waitUntil { again.partnerTitles() == listOf("Example Coffee House Zagreb", "Example Fitness Split") }
    }

    /** As the shared waitUntil, with the clock moving on so that views get laid out. */
    private fun waitUntil(done: () -> Boolean) {
        // Waits up to 60 s of real time. Each round idles the main looper for 20 ms of scheduler
        // time, so due tasks and layout run, and then sleeps 20 ms of real time so background work
        // such as network calls can move on.
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            // When time is up, check throws IllegalStateException with this message and the test
            // fails.
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** A new user in Croatia signed in (which downloads the partner data), on the partners tab. */
    private fun openPartnersTab(): MainContentActivity {
        signIn()
        // The list must show fitnes before kavana before any test goes on, so every test starts
        // from the complete download in name order.
        return partnersTab().also { main -> waitUntil { main.partnerTitles() == listOf(fitnes, kavana) } }
    }

    private fun partnersTab(): MainContentActivity {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tab click.
        val main = Robolectric.buildActivity(MainContentActivity::class.java).setup().get()
        main.findViewById<View>(R.id.bottomNavigation).findViewById<View>(R.id.partnersFragment).performClick()
        return main
    }

    /**
     * Returns the first shown child of the nav host that has type T. first() throws
     * NoSuchElementException when none is shown; sheetCategory catches that.
     */
    private inline fun <reified T : Fragment> MainContentActivity.shownFragment(): T =
        (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<T>().first()

    /**
     * Reads the title of each row the RecyclerView currently holds, in child order, so only
     * attached rows count. When the list is not on screen the result is empty instead of a
     * failure.
     */
    private fun MainContentActivity.partnerTitles(): List<String> {
        val list = findViewById<RecyclerView?>(R.id.rvPartners) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvPartnerTitle).text.toString() }
    }

    /**
     * Depth-first search from this view. It returns the first view that has this id and exactly
     * this text, or null.
     */
    private fun View.findViewByText(id: Int, text: String): View? {
        if (this.id == id && (this as? TextView)?.text?.toString() == text) return this
        return (this as? android.view.ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findViewByText(id, text) }
        }
    }

    /** Clicks the view with this id that holds this view, as a tap on its text does. */
    private fun View.clickEnclosing(id: Int) {
        var view = this
        // Walks up through the parents. If no ancestor has the id, the cast fails once the walk
        // goes past the top view.
        while (view.id != id) view = view.parent as View
        view.performClick()
    }

    private fun MainContentActivity.openPartner(title: String) {
        // A partner row reacts to clicks on cvRoot, so the click goes to the enclosing card.
        findViewById<View>(R.id.rvPartners).findViewByText(R.id.tvPartnerTitle, title)!!.clickEnclosing(R.id.cvRoot)
        // The details are ready once tvPartnerName shows the title that was clicked.
        waitUntil { findViewById<TextView?>(R.id.tvPartnerName)?.text == title }
    }

    /** Taps the details screen's favourite button and waits for its icon to flip; then back to the list, reloaded. */
    private fun MainContentActivity.toggleFavourite() {
        val button = findViewById<ImageView>(R.id.add_favorites)
        // createdFromResId tells which drawable resource the icon came from. When it changes, the
        // favourite state has flipped on screen.
        val before = shadowOf(button.drawable).createdFromResId
        button.performClick()
        waitUntil { shadowOf(button.drawable).createdFromResId != before }
        onBackPressedDispatcher.onBackPressed()
        // On return the list reloads more than once (the restored search text, the categories read),
        // so wait until it has shown all partners without progress for a while.
        var quiet = 0
        waitUntil {
            // A round counts only when progress is hidden and both rows are listed; any other
            // round resets the count. With ten rounds in a row needed, at least 200 ms of looper
            // time must pass quietly, so a reload that starts late resets the wait.
            quiet = if (findViewById<View>(R.id.progress).visibility != View.VISIBLE && partnerTitles().size == 2) quiet + 1 else 0
            quiet == 10
        }
    }

    /** Taps the favourites switch and waits until the reload it may start (with its progress) has ended. */
    private fun MainContentActivity.tapFavouritesSwitch() {
        findViewById<View>(R.id.enable_favorites).performClick()
        // When the tap starts no reload, progress is already hidden and the wait ends in its first
        // round.
        waitUntil { findViewById<View>(R.id.progress).visibility != View.VISIBLE }
    }

    private fun MainContentActivity.pickSort(label: Int) {
        // Tapping svPartners opens the sort options. The chosen row is matched by the text of the
        // string resource given as label.
        findViewById<View>(R.id.svPartners).performClick()
        val rows = findViewById<View>(R.id.rvSortList)
        waitUntil { rows.findViewByText(R.id.tvSortName, getString(label)) != null }
        rows.findViewByText(R.id.tvSortName, getString(label))!!.performClick()
    }

    private fun MainContentActivity.sheetCategory(name: String): View? =
        runCatching { shownFragment<CategoriesBottomMenu>().view }.getOrNull()
            ?.findViewByText(R.id.tvCategoryName, name)?.parent?.parent as View?

    private fun MainContentActivity.partnersMap(): GoogleMap {
        // The map view exists only after the switch to map mode has been processed, so the test
        // waits for it.
        waitUntil { findViewById<MapView?>(R.id.mapView) != null }
        return findViewById<MapView>(R.id.mapView).map()
    }

    /** The map the view hands to getMapAsync, as the screens get it. */
    private fun MapView.map(): GoogleMap {
        var map: GoogleMap? = null
        // getMapAsync hands the map over through a later callback on the main thread, so waitUntil
        // has to idle the looper until it arrives.
        getMapAsync { map = it }
        waitUntil { map != null }
        return map!!
    }

    private fun MainContentActivity.started(action: String): Intent =
        shadowOf(this).nextStartedActivity.also { assertEquals(action, it.action) }
}
