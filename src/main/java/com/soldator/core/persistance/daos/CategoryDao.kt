/*
 * Room data access for the category table. Rows can be read all at once or only the selected ones,
 * either once or as LiveData that re-emits when the table changes. updateCategoriesList replaces
 * the whole table by deleting and then inserting in one transaction.
 */
package com.soldator.core.persistance.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.soldator.core.persistance.database.entitites.CategoryEntity

/**
 * DAO for [CategoryEntity]
 */
@Dao
interface CategoryDao {

    @Query("SELECT * FROM category")
    suspend fun getAll(): List<CategoryEntity>

    @Query("SELECT * FROM category where isSelected = 1")
    suspend fun getSelected(): List<CategoryEntity>

    @Query("SELECT * FROM category where isSelected = 1")
    fun watchCategories(): LiveData<List<CategoryEntity>>

    @Insert
    suspend fun insertAll(partners: List<CategoryEntity>)

    /**
     * Rows whose key already exists are skipped, and the stored row stays unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAllIgnore(partners: List<CategoryEntity>)

    @Update
    fun updateCategory(categoryEntity: CategoryEntity)

    @Query("DELETE FROM category")
    suspend fun deleteAll()

    /**
     * Because the delete and insert share one transaction, a failing insert also rolls back the
     * delete.
     */
    @Transaction
    suspend fun updateCategoriesList(categories: List<CategoryEntity>) {
        deleteAll()
        insertAll(categories)
    }
}
