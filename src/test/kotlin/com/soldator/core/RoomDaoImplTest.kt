/*
 * Runs the DAOs of AppDatabase against an in-memory database that each test instance builds fresh
 * and closes afterwards. The partner test inserts four rows and checks search by text, country
 * list, category list and language. It also checks that a row is replaced per language and that
 * the favourite flag is kept. The profile test checks that the table holds a single profile. The
 * category test checks that a new list replaces the old one while a saved selection change is
 * kept.
 */
package com.soldator.core

import androidx.room.Room
import com.soldator.core.persistance.database.AppDatabase
import com.soldator.core.persistance.database.entitites.CategoryEntity
import com.soldator.core.persistance.database.entitites.ImageEntity
import com.soldator.core.persistance.database.entitites.Location
import com.soldator.core.persistance.database.entitites.PartnerEntity
import com.soldator.core.persistance.database.entitites.UserProfileEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The hand-written Room implementations against an in-memory database of the app's schema. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoomDaoImplTest {
    /**
     * allowMainThreadQueries is needed because runBlocking runs the suspending DAO calls on the
     * test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After fun tearDown() = db.close()

    @Test fun partnersAreFoundByTextCountryCategoryAndLanguageAndKeepFavourites() = runBlocking {
        val partners = db.partnersDao
        val location = Location("9", "Zagreb", "Ilica", "1", "45.8", "15.9", "a@b.hr", "01", null, 1, null, "hr")
        // Partner 1 appears twice, once per language. Partner 2 has only an sr row, and partner 3
        // mentions spa only in its info, in capitals.
        partners.insertAll(listOf(
            partner("1", "hr", 5, "Spa Zagreb", "Wellness", "hr", listOf(location)),
            partner("2", "rs", 5, "Spa Beograd", "Wellness", "sr"),
            partner("3", "hr", 7, "Kino", "Films and SPA evenings", "hr"),
            partner("1", "hr", 5, "Spa Zagreb", "Wellness", "en")))

        // Text matches name or info regardless of case, so 3 is found by its info alone. Partner 2
        // and the en row of 1 drop out by language, which leaves ids 1 and 3. The result is sorted
        // because the order is not fixed.
        assertEquals(listOf("1", "3"), partners.search("spa", listOf("hr", "rs"), listOf(5, 7), "hr").map { it.id }.sorted())
        // Narrowing to category 5 drops 3, which is in category 7.
        assertEquals(listOf("1"), partners.search("spa", listOf("hr"), listOf(5), "hr").map { it.id })
        // An empty category list gives an empty result rather than every category.
        assertTrue(partners.search("spa", listOf("hr"), emptyList(), "hr").isEmpty())
        assertEquals(listOf("1", "3"), partners.getPartnersByCountryCode(listOf("hr"), "hr").map { it.id }.sorted())
        // The locations list is stored with the row and read back equal.
        assertEquals(listOf(location), partners.searchById("1", "hr")!!.locations)

        // A partner's row per language: insertAll replaces only the row of its language.
        partners.insertAll(listOf(partner("1", "hr", 5, "Spa Zagreb Centar", "Wellness", "hr")))
        assertEquals("Spa Zagreb Centar", partners.searchById("1", "hr")!!.nameLong)
        // The en row keeps its name, so each language has its own row.
        assertEquals("Spa Zagreb", partners.searchById("1", "en")!!.nameLong)
        // Partner 2 has no hr row, so asking in hr gives null.
        assertNull(partners.searchById("2", "hr"))

        val favourite = partners.searchById("3", "hr")!!.apply { isFavorite = true }
        // updateFavorite returns the number of updated rows.
        assertEquals(1, db.favoritesDao.updateFavorite(favourite))
        assertEquals(listOf("3"), db.favoritesDao.getAll().map { it.id })
        // An empty text matches every favourite, but the category filter still applies, so the
        // next line, without category 7, finds nothing.
        assertEquals(listOf("3"), partners.searchFavorite("", listOf("hr"), listOf(5, 7), "hr").map { it.id })
        assertTrue(partners.searchFavorite("", listOf("hr"), listOf(5), "hr").isEmpty())
    }

    @Test fun userProfileInsertOrUpdateKeepsOneUpdatedProfile() = runBlocking {
        val profiles = db.userProfileDao
        profiles.insertOrUpdate(profile("Ana"))
        profiles.insertOrUpdate(profile("Ana-Marija"))
        // The second insert with the same personal id replaced the first instead of adding a row.
        assertEquals(1, profiles.numberOfUserInDatabase())
        assertEquals(profile("Ana-Marija"), profiles.getUser())
        val nextUser = profile("Ivo").copy(personalId = "98765432109")
        profiles.insertOrUpdate(nextUser)
        // A profile with another personal id still leaves one row, which now holds the new
        // profile.
        assertEquals(listOf(1, nextUser), listOf(profiles.numberOfUserInDatabase(), profiles.getUser()))
        profiles.deleteAll()
        assertNull(profiles.getUser())
    }

    @Test fun categoriesAreReplacedAsAListAndTheirSelectionIsKept() = runBlocking {
        val categories = db.categoriesDao
        categories.updateCategoriesList(listOf(category(1, 1, "Health"), category(2, 2, "Food"), category(3, 3, "Travel")))
        // The second list lacks Travel, so the update removes it rather than merging.
        categories.updateCategoriesList(listOf(category(1, 1, "Health"), category(2, 2, "Food")))
        val food = categories.getAll().single { it.id == 2 }.apply { isSelected = false }
        categories.updateCategory(food)
        assertEquals(listOf("Food", "Health"), categories.getAll().map { it.name }.sorted())
        // Health was never changed and still counts as selected, while the saved false keeps Food
        // out.
        assertEquals(listOf("Health"), categories.getSelected().map { it.name })
    }

    /**
     * Only id, country, category, name, info, language and locations vary, and the name fills two
     * fields. Every partner gets one cover image.
     */
    private fun partner(id: String, country: String, category: Int, name: String, info: String, language: String,
                        locations: List<Location> = emptyList()) =
        PartnerEntity(id, country, category, null, name, name, null, info, null, null, null, null, 1, null, null, "0",
            listOf(ImageEntity(1, "cover.png")), locations, emptyList(), 0, language, false)

    private fun profile(firstName: String) =
        UserProfileEntity("12345678901", firstName, "Horvat", "ana@example.hr", "1990-01-01", "111", "Ilica 1", 42, "12345678901", true)

    private fun category(id: Int, ord: Int, name: String) = CategoryEntity(0, id, ord, name, "icon.png", "cat.png", null)
}
