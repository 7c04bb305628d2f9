/*
 * Builds a cold flow that fetches categories from PartnersService only when the local CategoryDao
 * holds none. A successful fetch marks each category selected, inserts them and emits them. A
 * failure emits the Error output unchanged.
 */
package mm.com.merkurworld.soldator.datasource.category

import com.soldator.core.Output
import com.soldator.core.network.PartnersService
import com.soldator.core.persistance.daos.CategoryDao
import com.soldator.core.persistance.database.entitites.CategoryEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CategoryRepository(private val localRepo: CategoryDao,
                         private val partnersRepo: PartnersService) {


    fun fetchRemoteCategories(): Flow<Output<List<CategoryEntity>>> = flow {

        val cached = localRepo.getAll()

        // With any cached rows, the flow completes without emitting, so collectors must read
        // cached categories some other way, such as CategoriesPersistenceRepo.getCategories.
        if (cached.isNotEmpty()) {
            return@flow
        }

        val output = partnersRepo.getAllCategoriesList()
        when (output) {
            is Output.Success -> {

                // Fresh categories start selected, which matches the state that resetCategory
                // restores.
                output.data.forEach {
                    it.isSelected = true
                }

                localRepo.insertAll(output.data)
                emit(Output.Success(output.data))
            }

            is Output.Error -> {
                emit(output)
            }
            is Output.ErrorMessage -> {

            }
        }
    }
}
