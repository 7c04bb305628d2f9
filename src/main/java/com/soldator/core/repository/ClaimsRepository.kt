/*
 * Routes claim requests to either the Croatia or the South Tyrol network service, choosing on each
 * call through isSouthTyrol, which comes from the injected SouthTyrolSpecialCase. History, details
 * and payment options are wrapped in cold flows that emit one Output each and pass the language
 * from AppStorage. PDF downloads fetch a token from MunirTokenManager before each request.
 * claimCombinedInfo turns the response into a Boolean and, for South Tyrol only, stores a returned
 * IBAN through ClaimManager.
 */
package com.soldator.core.repository

import android.util.Log
import com.soldator.core.BaseRepository
import com.soldator.core.Output
import com.soldator.core.entities.kunden.claims.ClaimCombinedInfoRequest
import com.soldator.core.entities.profile.croatia.ClaimsDetails
import com.soldator.core.entities.profile.croatia.ClaimsHistory
import com.soldator.core.entities.profile.croatia.PaymentOptions
import com.soldator.core.network.ClaimCroatiaService
import com.soldator.core.network.ClaimSouthTyrolService
import com.soldator.core.network.countries.SouthTyrolCheck
import com.soldator.core.network.countries.SouthTyrolSpecialCase
import com.soldator.core.network.utils.munir_token.MunirTokenManager
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.ClaimManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

/**
 * Delegating SouthTyrolCheck to specialCase means every isSouthTyrol call in this class is
 * answered by that object, so the backend choice can change between calls if its answer changes.
 */
class ClaimsRepository(
    private val croatiaService: ClaimCroatiaService,
    private val tyrolService: ClaimSouthTyrolService,
    private val claimManager: ClaimManager,
    private val specialCase: SouthTyrolSpecialCase,
    private val appStorage: AppStorage,
    private val munirTokenManager: MunirTokenManager
) : BaseRepository(), SouthTyrolCheck by specialCase {

    fun history(claimGroup: String, identificationCode: String?): Flow<Output<ClaimsHistory>> {
        return flow {
            // A null identificationCode yields a flow that completes without emitting, so
            // collectors get neither a value nor an error.
            identificationCode?.let {
                getHistoryList(
                    personalId = it,
                    claimGroup = claimGroup
                ).collect { response ->
                    emit(response)
                }
            }
        }
    }

    fun claimDetails(claimId: Int): Flow<Output<ClaimsDetails>> {
        return flow {
            getClaimDetails(claimId = claimId).collect { response ->
                emit(response)
            }
        }
    }

    fun paymentOptions(): Flow<Output<PaymentOptions>> {
        return flow {
            // Payment options always come from the Croatia service, whatever the region.
            emit(croatiaService.getPaymentsOptionsCroatia(appStorage.getLanguage()))
        }
    }

    private fun getHistoryList(
        personalId: String,
        claimGroup: String
    ): Flow<Output<ClaimsHistory>> {
        return flow {
            // The region is checked when the flow is collected, not when it is built, so
            // collecting the same flow twice can hit different backends.
            if (!isSouthTyrol()) {
                emit(
                    croatiaService.getClaimsHistoryCroatia(
                        personalId,
                        claimGroup,
                        appStorage.getLanguage()
                    )
                )
            } else {
                emit(
                    tyrolService.getClaimsHistoryTyrol(
                        personalId,
                        claimGroup,
                        appStorage.getLanguage()
                    )
                )
            }
        }
    }

    private fun getClaimDetails(claimId: Int): Flow<Output<ClaimsDetails>> {
        return flow {
            if (!isSouthTyrol()) {
                emit(
                    croatiaService.getClaimsDetailsCroatia(
                        claimId,
                        appStorage.getLanguage()
                    )
                )
            } else {
                emit(
                    tyrolService.getClaimsDetailsTyrol(
                        claimId,
                        appStorage.getLanguage()
                    )
                )
            }
        }
    }

    /**
     * Unlike the other fetches, this emits the bare ResponseBody rather than an Output, and a
     * fresh token is requested on each collection before calling the chosen service.
     */
    fun claimPdf(url: String): Flow<ResponseBody> = flow {
        val resultat = if (!isSouthTyrol()) {
            val token = munirTokenManager.getToken()
            croatiaService.claimPdf(
                token = token,
                url = url
            )
        } else {
            val token = munirTokenManager.getToken()
            tyrolService.claimPdf(
                token = token,
                url = url
            )
        }
        emit(resultat)
    }

    /**
     * Returns true on any Success, including Croatia responses where nothing is stored, and false
     * on both failure kinds.
     */
    suspend fun claimCombinedInfo(claimCombinedInfoRequest: ClaimCombinedInfoRequest): Boolean {
        Log.d("IBANINSERT", "claimCombinedInfo")
        val claimCombinedInfo = if (!isSouthTyrol()) {
            croatiaService.combinedInfo(claimCombinedInfoRequest = claimCombinedInfoRequest)
        } else {
            tyrolService.combinedInfo(claimCombinedInfoRequest = claimCombinedInfoRequest)
        }

        // No return follows this when, so its branches must cover every Output subtype for the
        // function to compile.
        when (claimCombinedInfo) {
            is Output.Success -> {
                Log.d("IBANINSERT", "Success")
                // The region is checked again here. The IBAN is saved only when dod and its iban
                // are both non-null; otherwise success is still reported.
                if (isSouthTyrol()) {
                    Log.d("IBANINSERT", "selectedCountry")
                    claimCombinedInfo.data.dod?.let {
                        Log.d("IBANINSERT", "data dod")
                        it.iban?.let {
                            Log.d("IBANINSERT", "iban")
                            claimManager.insertIban(it)
                        }
                    }

                }

                return true
            }

            is Output.Error -> {
                Log.d("IBANINSERT", "Error")
                // The stack trace goes to standard error and the caller sees only false, not the
                // cause.
                claimCombinedInfo.error.printStackTrace()
                return false
            }

            is Output.ErrorMessage -> {
                Log.d("IBANINSERT", "ErrorMessage")
                return false
            }
        }
    }
}
