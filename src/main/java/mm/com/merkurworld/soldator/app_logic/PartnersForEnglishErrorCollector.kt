/*
 * Backs loadPartnersForEnglish, which fetches partners by the code "en". Errors map to failure
 * results as in the other collectors, but each output, failed or not, is then followed by a
 * success result. For an error, a caller therefore sees a failure directly before a success, so
 * the last value alone does not show whether the fetch failed.
 */
package mm.com.merkurworld.soldator.app_logic

import com.soldator.core.Output
import com.soldator.core.getError
import com.soldator.core.isError
import com.soldator.core.persistance.database.entitites.PartnerEntity
import java.net.UnknownHostException
import kotlinx.coroutines.flow.FlowCollector
import mm.com.merkurworld.soldator.app_logic.LifestyleManager.LoadDataResult
import retrofit2.HttpException

/**
 * downstream is non-null here, matching the Flow<LoadDataResult> returned by
 * loadPartnersForEnglish.
 */
internal class PartnersForEnglishErrorCollector(private val downstream: FlowCollector<LoadDataResult>) :
    FlowCollector<Output<List<PartnerEntity>>> {
    override suspend fun emit(output: Output<List<PartnerEntity>>) {
        if (output.isError()) {
            when (output.getError()) {
                is UnknownHostException -> {
                    downstream.emit(LoadDataResult(success = false, exception = UnknownHostException()))
                }
                is HttpException -> {
                    // Only the response is carried over; a new HttpException is built from it.
                    downstream.emit(LoadDataResult(success = false, exception = HttpException((output.getError() as HttpException).response())))
                }
                else -> {
                    // Errors of other types also become UnknownHostException.
                    downstream.emit(LoadDataResult(success = false, exception = UnknownHostException()))
                }
            }
        }
        // a success result follows every output, also after an error
        downstream.emit(LoadDataResult(success = true))
    }
}
