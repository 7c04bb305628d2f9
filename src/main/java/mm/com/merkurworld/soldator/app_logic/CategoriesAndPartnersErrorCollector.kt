/*
 * Turns failed outputs from the merged category and partner fetch in
 * loadDataForCategoriesAndPartnersFromNetwork into failure results on that flow. Successful
 * outputs emit nothing here, so the success result that the caller emits after collecting is the
 * only success sent.
 */
package mm.com.merkurworld.soldator.app_logic

import com.soldator.core.Output
import com.soldator.core.getError
import com.soldator.core.isError
import java.net.UnknownHostException
import kotlinx.coroutines.flow.FlowCollector
import mm.com.merkurworld.soldator.app_logic.LifestyleManager.LoadDataResult
import retrofit2.HttpException

internal class CategoriesAndPartnersErrorCollector(private val downstream: FlowCollector<LoadDataResult>) :
    FlowCollector<Output<List<Any>>> {
    override suspend fun emit(output: Output<List<Any>>) {
        if (output.isError()) {
            when (output.getError()) {
                is UnknownHostException -> {
                    downstream.emit(LoadDataResult(success = false, exception = UnknownHostException()))
                }
                is HttpException -> {
                    // The when subject is not bound to a variable, so no smart cast applies; the
                    // error is fetched and cast again, and only its response is kept.
                    downstream.emit(LoadDataResult(success = false, exception = HttpException((output.getError() as HttpException).response())))
                }
                else -> {
                    // Any other error type is reported the same way as a missing host.
                    downstream.emit(LoadDataResult(success = false, exception = UnknownHostException()))
                }
            }
        }
    }
}
