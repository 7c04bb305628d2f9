/*
 * Serves loadPartnersForCountry in the same way. Each failed partner output for the current
 * country yields one failure result carrying a newly built exception, and successful outputs are
 * dropped, so the flow a caller sees holds only failures.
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

internal class PartnersForCountryErrorCollector(private val downstream: FlowCollector<LoadDataResult?>) :
    FlowCollector<Output<List<PartnerEntity>>> {
    override suspend fun emit(output: Output<List<PartnerEntity>>) {
        // Success outputs fall through here without emitting anything.
        if (output.isError()) {
            when (output.getError()) {
                is UnknownHostException -> {
                    // A new exception is sent rather than the caught one, so its message and cause
                    // are not passed on.
                    downstream.emit(LoadDataResult(success = false, exception = UnknownHostException()))
                }
                is HttpException -> {
                    downstream.emit(LoadDataResult(success = false, exception = HttpException((output.getError() as HttpException).response())))
                }
                else -> {
                    // Other error types are folded into UnknownHostException as well.
                    downstream.emit(LoadDataResult(success = false, exception = UnknownHostException()))
                }
            }
        }
    }
}
