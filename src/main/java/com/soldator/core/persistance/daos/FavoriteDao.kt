/*
 * Reads partners whose isFavorite is 1 and writes back a changed partner row, returning how many
 * rows the update changed.
 */
package com.soldator.core.persistance.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.soldator.core.persistance.database.entitites.PartnerEntity

@Dao
interface FavoriteDao {

    @Query("SELECT * FROM partners WHERE isFavorite = 1")
    suspend fun getAll(): List<PartnerEntity>

    @Update
    suspend fun updateFavorite(partnerEntity: PartnerEntity): Int
}
