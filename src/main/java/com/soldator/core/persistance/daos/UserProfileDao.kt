/*
 * Room data access for user_profile, which this code treats as holding a single user. getUser
 * reads one row, and insertOrUpdate writes a profile in one transaction. When the table is empty
 * it inserts. Otherwise it updates and, if the stored row then differs from the given profile,
 * clears the table and inserts.
 */
package com.soldator.core.persistance.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.soldator.core.persistance.database.entitites.UserProfileEntity

@Dao
interface UserProfileDao {
    @Query("SELECT * FROM user_profile LIMIT 1")
    suspend fun getUser(): UserProfileEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(userProfileEntity: UserProfileEntity)

    @Update
    suspend fun update(userProfileEntity: UserProfileEntity)

    @Query("DELETE FROM user_profile")
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM user_profile")
    suspend fun numberOfUserInDatabase(): Int

    @Transaction
    suspend fun insertOrUpdate(userProfile: UserProfileEntity){
        // If the stored user has another key, update matches nothing, so the table is replaced.
        if(getUser()== null){
            insert(userProfileEntity = userProfile)
        }else{
            update(userProfileEntity = userProfile)
            // The != check uses UserProfileEntity's equals, so whether the table is cleared
            // depends on how that type defines equality.
            if(getUser() != userProfile){
                deleteAll()
                insert(userProfileEntity = userProfile)
            }
        }
    }

}
