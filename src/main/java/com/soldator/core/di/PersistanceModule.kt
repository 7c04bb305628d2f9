/*
 * Registers Koin singletons for on-device storage: an encrypted SharedPreferences, one Room
 * database, the DAOs taken from that database, and two storage wrappers built from the app
 * context. Koin creates each single on its first request and returns the same instance afterwards,
 * so every DAO comes from the same AppDatabase.
 */
package com.soldator.core.di

import android.content.SharedPreferences
import androidx.room.Room
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.daos.CategoryDao
import com.soldator.core.persistance.daos.ClaimTypeDao
import com.soldator.core.persistance.daos.ContractItemDao
import com.soldator.core.persistance.daos.FavoriteDao
import com.soldator.core.persistance.daos.NewsDao
import com.soldator.core.persistance.daos.PartnersDAO
import com.soldator.core.persistance.daos.UserProfileDao
import com.soldator.core.persistance.database.AppDatabase
import com.soldator.core.persistance.userdata.UserStorage
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val persistenceModule = module {

    // Values are encrypted with a key kept in the Android Keystore. Renaming
    // "com.soldator.core.encrypted" or changing either scheme makes existing entries
    // unreadable.
    single<SharedPreferences> {
        // getOrCreate generates the master key on the first call and returns the existing key on
        // later calls.
        EncryptedSharedPreferences.create(
            "com.soldator.core.encrypted",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            androidApplication(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    single {
        // When the schema version changes and no migration is provided,
        // fallbackToDestructiveMigration drops and recreates the tables, so rows stored in
        // "SampleDB" are lost rather than the app crashing.
        Room
            .databaseBuilder(androidApplication(), AppDatabase::class.java, "SampleDB")
            .fallbackToDestructiveMigration()
            .build()
    }

    // Each DAO property is read only once, because the single caches what the lambda returns.
    single<PartnersDAO> { get<AppDatabase>().partnersDao }
    single<CategoryDao> { get<AppDatabase>().categoriesDao }
    single<FavoriteDao> { get<AppDatabase>().favoritesDao }
    single<NewsDao> { get<AppDatabase>().newsDao }
    single<UserProfileDao> { get<AppDatabase>().userProfileDao }
    single<ContractItemDao> { get<AppDatabase>().contractItemDao }
    single<ClaimTypeDao> { get<AppDatabase>().claimTypeDao }
    single<UserStorage> { UserStorage(androidContext()) }
    // Koin resolves the second constructor argument from its declared parameter type when
    // AppStorage is first requested.
    single<AppStorage> { AppStorage(androidContext(), get()) }
}
