/*
 * Room data access for the partners table, where each row carries a language. Writes go through
 * insert, which skips conflicting rows, insertAll, which replaces them, and sync, which empties
 * the table and inserts the new list in one transaction. Reads filter by language and country
 * codes. The searches match the text case-insensitively as a substring of nameLong or info, may be
 * narrowed by categories, favorites or stored locations, and are capped at 100 rows.
 */
package com.soldator.core.persistance.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.soldator.core.persistance.database.entitites.PartnerEntity

@Dao
interface PartnersDAO {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(storageFileEntity: Array<PartnerEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(partners: List<PartnerEntity>)

    @Query("DELETE FROM partners")
    suspend fun deleteAll()

    /**
     * Delete and insert share one transaction, so a failing insert rolls back the delete and the
     * old rows stay.
     */
    @Transaction
    suspend fun sync(data: List<PartnerEntity>) {
        deleteAll()
        insertAll(data)
    }

    @Query("DELETE FROM partners WHERE id = :id")
    suspend fun delete(id: String)

    @Query("SELECT * FROM partners WHERE language =:language")
    suspend fun getAllPartnersByLang(language: String): List<PartnerEntity>

    /**
     * Returns rows of every language, with no filter or limit.
     */
    @Transaction
    @Query("SELECT * FROM partners")
    suspend fun getAllPartners(): List<PartnerEntity>


    /**
     * The text sits between % wildcards, so an empty text matches any row with a non-null nameLong
     * or info, and a % or _ typed in the text also acts as a wildcard. A row's categoriesId must
     * equal one of the given ids.
     */
    @Query("SELECT * FROM partners WHERE countryCode IN (:countryCode)" +
            " AND  ((nameLong LIKE '%'||:text||'%' COLLATE NOCASE) OR (info LIKE '%'||:text||'%' COLLATE NOCASE))  AND (categoriesId IN (:categories)) and language =:language LIMIT 100")
    suspend fun search(text: String, countryCode: List<String>, categories: List<Int>, language: String): List<PartnerEntity>


    @Query("SELECT * FROM partners WHERE countryCode IN (:countryCode)" +
            " AND ((nameLong LIKE '%'||:text||'%' COLLATE NOCASE) OR (info LIKE '%'||:text||'%' COLLATE NOCASE)) and language =:language LIMIT 100")
    /**
     * Same filter as search, but with no category condition.
     */
    suspend fun searchWithoutCategories(text: String, countryCode: List<String>, language: String): List<PartnerEntity>

    /**
     * Keeps only partners that have at least one location stored (in the row's own language).
     */
    @Query("SELECT * FROM partners WHERE countryCode IN (:countryCode)" +
            " AND ((nameLong LIKE '%'||:text||'%' COLLATE NOCASE) OR (info LIKE '%'||:text||'%' COLLATE NOCASE)) AND (categoriesId IN (:categories)) and language = :language AND locations IS NOT NULL AND locations != '[]' LIMIT 100")
    suspend fun searchWithLocations(text: String, countryCode: List<String>, categories: List<Int>, language: String): List<PartnerEntity>


    @Query("SELECT * FROM partners WHERE isFavorite =1 AND countryCode IN (:countryCode)" +
            " AND  ((nameLong LIKE '%'||:text||'%' COLLATE NOCASE) OR (info LIKE '%'||:text||'%' COLLATE NOCASE))  AND (categoriesId IN (:categories)) and language =:language LIMIT 100")
    /**
     * Same filter as search, limited to rows with isFavorite set to 1.
     */
    suspend fun searchFavorite(text: String, countryCode: List<String>, categories: List<Int>, language: String): List<PartnerEntity>


    /**
     * Lists partners of the given countries in one language, without any text match, up to 100
     * rows.
     */
    @Query("SELECT * FROM partners WHERE countryCode IN (:countryCode) and language =:language LIMIT 100")
    suspend fun getPartnersByCountryCode(countryCode: List<String>, language: String): List<PartnerEntity>

    /**
     * Room maps only the first matching row, or returns null when none matches. The same id stored
     * in several languages is told apart by the language argument.
     */
    @Query("SELECT * FROM partners WHERE id =:id and language =:language LIMIT 100")
    suspend fun searchById(id: String, language: String): PartnerEntity?
}
