/*
 * Room data access for the contract_item table: read every row, insert one row (replacing any row
 * with the same key), or delete all rows.
 */
package com.soldator.core.persistance.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.soldator.core.persistance.database.entitites.ContractItemEntity

@Dao
interface ContractItemDao {
    @Query("SELECT * FROM contract_item")
    suspend fun getAll(): List<ContractItemEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: ContractItemEntity)

    @Query("DELETE FROM contract_item")
    suspend fun deleteAll()
}
