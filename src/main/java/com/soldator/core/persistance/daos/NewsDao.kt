/*
 * Non-suspending access to the news table: it adds a batch, replacing rows with matching keys, and
 * reads every row.
 */
package com.soldator.core.persistance.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.soldator.core.persistance.database.entitites.NewsEntity

@Dao
interface NewsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addAll(news: List<NewsEntity>)

    @Query("SELECT * FROM news")
    fun getAll(): List<NewsEntity>
}
