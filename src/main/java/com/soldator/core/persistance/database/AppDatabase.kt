/*
 * Declares the Room database that owns seven entity tables and hands out one DAO per table. Room
 * generates the concrete class, implements each abstract DAO property, and uses the listed Gson
 * converters for list-typed columns.
 */
package com.soldator.core.persistance.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.soldator.core.persistance.daos.CategoryDao
import com.soldator.core.persistance.daos.ClaimTypeDao
import com.soldator.core.persistance.daos.ContractItemDao
import com.soldator.core.persistance.daos.FavoriteDao
import com.soldator.core.persistance.daos.NewsDao
import com.soldator.core.persistance.daos.PartnersDAO
import com.soldator.core.persistance.daos.UserProfileDao
import com.soldator.core.persistance.database.converter.BenefitsConverter
import com.soldator.core.persistance.database.converter.ImageConverter
import com.soldator.core.persistance.database.converter.LocationConverter
import com.soldator.core.persistance.database.converter.NewsContentConverter
import com.soldator.core.persistance.database.entitites.CategoryEntity
import com.soldator.core.persistance.database.entitites.ClaimTypeEntity
import com.soldator.core.persistance.database.entitites.ContractItemEntity
import com.soldator.core.persistance.database.entitites.FavoriteEntity
import com.soldator.core.persistance.database.entitites.NewsEntity
import com.soldator.core.persistance.database.entitites.PartnerEntity
import com.soldator.core.persistance.database.entitites.UserProfileEntity

/**
 * Raise the version whenever any listed entity's columns change, or Room rejects an existing
 * database whose stored schema differs.
 */
@Database(
    entities = [
        ContractItemEntity::class,
        ClaimTypeEntity::class,
        PartnerEntity::class,
        FavoriteEntity::class,
        CategoryEntity::class,
        NewsEntity::class,
        UserProfileEntity::class
    ],
    version = 12,
    exportSchema = true
)
/**
 * Converters set at database level apply to every entity and DAO here, so list fields of these
 * element types become JSON text columns.
 */
@TypeConverters(value = [ImageConverter::class, NewsContentConverter::class, LocationConverter::class,BenefitsConverter::class])
abstract class AppDatabase: RoomDatabase() {
    /**
     * Adding a table means adding its entity above and a DAO property here.
     */
    abstract val contractItemDao : ContractItemDao
    abstract val claimTypeDao : ClaimTypeDao
    abstract val partnersDao: PartnersDAO
    abstract val favoritesDao: FavoriteDao
    abstract val categoriesDao: CategoryDao
    abstract val newsDao : NewsDao
    abstract val userProfileDao: UserProfileDao
}
