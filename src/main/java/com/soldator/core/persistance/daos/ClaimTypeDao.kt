/*
 * Room data access for the claim_type table, with reads, replace-on-conflict inserts, updates and
 * a full delete. insertIban loads every row, picks the first whose type equals the DOD claim
 * type's name, and writes the given iban into that row within one transaction.
 */
package com.soldator.core.persistance.daos

import android.util.Log
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.soldator.core.persistance.database.entitites.ClaimTypeEntity
import com.soldator.core.persistance.userdata.ClaimManager

@Dao
interface ClaimTypeDao {
    @Query("SELECT * FROM claim_type")
    suspend fun getAll(): List<ClaimTypeEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: ClaimTypeEntity)

    @Update
    suspend fun update(item: ClaimTypeEntity)

    @Transaction
    suspend fun insertIban(iban:String){
        Log.d("IBANINSERT","Transaction")
        val list = getAll()
        // If no row has that type, nothing is written and the iban is dropped.
        list.firstOrNull(){ it.type.contentEquals(ClaimManager.ClaimType.DOD.typeName)}?.let {
            Log.d("IBANINSERT","updte")
            it.iban = iban
            update(it)
        }
    }

    @Query("DELETE FROM claim_type")
    suspend fun deleteAll()
}
