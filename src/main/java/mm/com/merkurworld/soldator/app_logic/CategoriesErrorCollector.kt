/*
 * Used by loadCategories to reduce the category fetch to failure results only. Each error output
 * becomes one LoadDataResult with success false, and a successful output emits nothing, so that
 * flow never carries a success value.
 */
package mm.com.merkurworld.soldator.app_logic

import com.soldator.core.Output
import com.soldator.core.getError
import com.soldator.core.isError
import com.soldator.core.persistance.database.entitites.CategoryEntity
import java.net.UnknownHostException
import kotlinx.coroutines.flow.FlowCollector
import mm.com.merkurworld.soldator.app_logic.LifestyleManager.LoadDataResult
import retrofit2.HttpException

/**
 * downstream is nullable to match the Flow<LoadDataResult?> that loadCategories returns.
 */
internal class CategoriesErrorCollector(private val downstream: FlowCollector<LoadDataResult?>) :
    FlowCollector<Output<List<CategoryEntity>>> {
    override suspend fun emit(output: Output<List<CategoryEntity>>) {
        if (output.isError()) {
            when (output.getError()) {
                is UnknownHostException -> {
                    downstream.emit(LoadDataResult(success = false, exception = UnknownHostException()))
                }
                is HttpException -> {
                    // A new HttpException is built from the original's response, so the caught
                    // object and its stack trace are not passed on.
                    downstream.emit(LoadDataResult(success = false, exception = HttpException((output.getError() as HttpException).response())))
                }
                else -> {
                    // Errors of any other type are reported as a missing host, so callers can't
                    // tell them apart.
                    downstream.emit(LoadDataResult(success = false, exception = UnknownHostException()))
                }
            }
        }
    }
}
