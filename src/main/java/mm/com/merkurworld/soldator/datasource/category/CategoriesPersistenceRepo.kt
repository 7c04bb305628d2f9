/*
 * Stores categories and their selection flags through a CategoryDao. To change a selection it
 * reads all stored rows, edits the matching ones and writes them back. Observers get the DAO's
 * watched list, but only when a new value differs from the last one.
 */
package mm.com.merkurworld.soldator.datasource.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.soldator.core.persistance.daos.CategoryDao
import com.soldator.core.persistance.database.entitites.CategoryEntity

class CategoriesPersistenceRepo(private val localRepo: CategoryDao) {
    suspend fun insertCategories(categories: List<CategoryEntity>) {
            localRepo.updateCategoriesList(categories)
    }

    suspend fun getCategories() : List<CategoryEntity> =
            localRepo.getAll()

    /**
     * Matches on id and copies only isSelected from the argument. If no stored row has that id,
     * nothing is written; each stored row that shares the id gets its own update.
     */
    suspend fun setSelectedCategory(category: CategoryEntity){
        val result = localRepo.getAll()
        result.forEach { entity ->
            if (category.id == entity.id) {
                entity.isSelected = category.isSelected
                localRepo.updateCategory(entity)
            }
        }
    }

    suspend fun getSelectedCategories(): List<CategoryEntity> =
            localRepo.getSelected()

    /**
     * distinctUntilChanged drops any emission that equals the previous list, so observers are not
     * notified of writes that leave the list unchanged.
     */
    fun observeCategoryChange(): LiveData<List<CategoryEntity>> {
        return Transformations.distinctUntilChanged(localRepo.watchCategories())
    }

    /**
     * Marks every stored category as selected, then writes the whole list back through
     * updateCategoriesList. With no stored rows, an empty list is passed.
     */
    suspend fun resetCategory() {
        val list = localRepo.getAll()
        list.forEach{ entity ->
            entity.isSelected = true
        }

        insertCategories(list)
    }

}
