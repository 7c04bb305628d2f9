/*
 * Runs background refreshes of app documents and of lifestyle categories and partners, and reports
 * each outcome through a state flow. Each download method launches a coroutine on a shared IO
 * scope, collects a network flow, and stores or forwards its result. Results are written to
 * _syncState, where each new value overwrites the previous one. lastDownloadTimeStamp and
 * isTimestampPassed together decide when a refresh is due, using a stored time and a refresh
 * interval kept in AppStorage.
 */
package mm.com.merkurworld.soldator.synchronization

import android.util.Log
import com.soldator.core.Output
import com.soldator.core.entities.profile.AppDocumentsPresponse
import com.soldator.core.network.UtilityService
import com.soldator.core.persistance.appdata.AppStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.app_logic.LifestyleManager

class DataSync(
    private val lifestyleManager: LifestyleManager,
    private val utilityService: UtilityService,
    internal val appStorage: AppStorage
) {

    /**
     * The SupervisorJob keeps a failure in one launched download from cancelling the other
     * download or the scope.
     */
    private val managerScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * A StateFlow keeps only the latest value and skips equal ones, so two LifestyleUpdated
     * results in a row reach collectors once, and fast successive results may show only the later
     * one.
     */
    internal val _syncState = MutableStateFlow<DataSyncState>(DataSyncState.None)
    val syncState: StateFlow<DataSyncState> get() = _syncState

    fun lastDownloadTimeStamp() {
        appStorage.putTimeStamp(System.currentTimeMillis())
    }

    /**
     * The comparison is strict: for example, with a stored time of 1,000,000, a gap of 600,000 and
     * a current time of 1,700,000, the elapsed 700,000 returns true, while exactly 600,000 returns
     * false.
     */
    fun isTimestampPassed(): Boolean {
        val lastTimeStamp = appStorage.getTimeStamp()
        val timeGap = appStorage.getPartnerRefresh()
        Log.d("LOGGINIT", "time to refresh ${timeGap}")
        return (System.currentTimeMillis() - lastTimeStamp) > timeGap
    }

    fun downloadApplicationDocuments() {

        managerScope.launch {
            utilityService.appDocuments().collect {
                when (it) {
                    is Output.Error -> {
                        _syncState.value = DataSyncState.SyncError(it.error as Exception)
                    }
                    is Output.ErrorMessage -> {
                        // An ErrorMessage result only logs, so observers keep seeing the previous
                        // state.
                        Log.d("LOGGINIT", "appDocuments error")

                    }
                    is Output.Success -> {
                        Log.d("LOGGINIT", "appDocuments done")
                        // The documents are saved before the state changes, so an observer that
                        // reacts to AppDocDownloaded reads the new documents from storage.
                        appStorage.saveAppDocuments(it.data)
                        _syncState.value = DataSyncState.AppDocDownloaded
                    }
                }
            }
        }
    }

    fun loadDataForLifeStyle() {
        Log.d("LOGGINIT", "loadDataForLifeStyle")

        managerScope.launch {
            lifestyleManager.loadDataForCategoriesAndPartnersFromNetwork().collect {
                if (it.success) {
                    Log.d("LOGGINIT", "loadDataForLifeStyle success")
                    _syncState.value = DataSyncState.LifestyleUpdated
                } else {
                    Log.d("LOGGINIT", "loadDataForLifeStyle error")
                    // A failed result with no exception leaves the state unchanged.
                    it.exception?.let { error ->
                        _syncState.value = DataSyncState.SyncError(error)
                    }
                }

            }
        }
    }

    private fun onSyncComplete() {
        managerScope.cancel()
    }


    /**
     * These are the values observers receive. None is the initial value, and SyncError carries the
     * exception from whichever download failed.
     */
    sealed class DataSyncState {
        object AppDocDownloaded : DataSyncState()
        object LifestyleUpdated : DataSyncState()
        data class SyncError(val error: java.lang.Exception) : DataSyncState()
        object None : DataSyncState()
    }
}
