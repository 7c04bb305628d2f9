/*
 * Checks the partner list logic directly. PartnerCategorizer filters partners by the stored
 * selected category and the documents' lifestyle flag, and PartnersSort orders them by name or by
 * distance to a point. Koin is started fresh for each test and stopped afterwards, so stored
 * categories and documents never carry over. Partners are parsed from JSON through the entity's
 * own Gson mapping.
 */
package mm.com.merkurworld.soldator

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.soldator.core.enums.SortCriteria
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.database.entitites.CategoryEntity
import com.soldator.core.persistance.database.entitites.PartnerEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mm.com.merkurworld.soldator.datasource.category.CategoriesPersistenceRepo
import mm.com.merkurworld.soldator.ui.partners.PartnerCategorizer
import mm.com.merkurworld.soldator.ui.partners.PartnersSort
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Which partners the lifestyle list shows, and in which order. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PartnerListTest {
    private lateinit var koin: Koin

    @Before fun setUp() { koin = startApp() }
    @After fun tearDown() { stopKoin() }

    /**
     * Each pair becomes one location with latitude and longitude written as JSON strings. No pairs
     * gives an empty locations array, as for the online partner.
     */
    private fun partner(id: String, category: Int, name: String, vararg latLng: Pair<Double, Double>): PartnerEntity =
        Gson().fromJson("""{"id":"$id","country":"hr","Categories_id":$category,"name_long":"$name","topPartnersPosition":"0",
            "locations":[${latLng.joinToString { """{"lat":"${it.first}","lng":"${it.second}"}""" }}]}""", PartnerEntity::class.java)

    /**
     * The id fills both numeric fields and the name is "c" plus the id. Only the selected flag
     * varies between calls.
     */
    private fun category(id: Int, selected: Boolean) = CategoryEntity(0, id, id, "c$id", "", "", null, selected)

    private val zagreb = partner("zg", 3, "Zagreb shop", 45.81 to 15.98)
    private val split = partner("st", 10, "Split shop", 43.51 to 16.44, 43.0 to 17.0)
    private val online = partner("web", 3, "Anywhere online")
    private val partners = listOf(zagreb, split, online)

    /**
     * The suspending repository calls run on an IO thread while the test thread blocks until they
     * finish.
     */
    @Test fun partnersAreFilteredBySelectedCategoryUnlessLifestyleIsDisabled() = runBlocking(Dispatchers.IO) {
        val categorizer = koin.get<PartnerCategorizer>()
        val categories = koin.get<CategoriesPersistenceRepo>()
        val appStorage = koin.get<AppStorage>()
        appStorage.storeDocuments(disableLifestyle = false)

        categories.insertCategories(listOf(category(3, false), category(10, false)))
        // With no category selected, every partner comes back in input order.
        assertEquals(partners, categorizer.categorizePartners(partners))

        categories.setSelectedCategory(category(3, true))
        // Selecting category 3 keeps both of its partners, with or without locations.
        assertEquals(listOf(zagreb, online), categorizer.categorizePartners(partners))

        appStorage.storeDocuments(disableLifestyle = true)
        // With lifestyle disabled, the expectation flips to the category-10 partner. Passing the
        // stored categories explicitly gives the same result.
        assertEquals(listOf(split), categorizer.categorizePartners(partners))
        assertEquals(listOf(split), categorizer.categorizePartners(partners, categories.getCategories()))
    }

    @Test fun partnersSortByNameOrByTheirNearestLocation() {
        val sort = PartnersSort()
        // Sorted by name: "Anywhere online", "Split shop", "Zagreb shop".
        assertEquals(listOf(online, split, zagreb), sort.applySort(partners))

        sort.selectedSortCriteria = SortCriteria.RANGE
        // Near Split: its second location is closer than Zagreb; a partner without a location has no
        // distance and is left out.
        assertEquals(listOf(split, zagreb), sort.applySort(partners, LatLng(43.1, 17.0)))
        // This point is 0.01 and 0.08 degrees off Zagreb's location, so Zagreb comes first.
        assertEquals(listOf(zagreb, split), sort.applySort(partners, LatLng(45.8, 15.9)))
        // A range sort without a position returns nothing.
        assertEquals(emptyList<PartnerEntity>(), sort.applySort(partners))
    }
}
