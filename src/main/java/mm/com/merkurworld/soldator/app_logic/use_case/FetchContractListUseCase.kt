/*
 * Replaces the locally stored contract and claim-type rows with the contracts currently returned
 * by the repository. doWork runs on the IO dispatcher and empties both tables first. It then
 * fetches the contract list and writes one ContractItemEntity per contract. For eligible active
 * contracts it also writes a ClaimTypeEntity, built from profile data in South Tyrol and from the
 * contract's claim request elsewhere. contractList reduces the repository's Output to a nullable
 * list, and the South Tyrol decision comes from the injected SouthTyrolSpecialCase.
 */
package mm.com.merkurworld.soldator.app_logic.use_case

import android.util.Log

import com.soldator.core.Output
import com.soldator.core.entities.merkur.ContractsAndFunctions
import com.soldator.core.network.countries.SouthTyrolCheck
import com.soldator.core.network.countries.SouthTyrolSpecialCase
import com.soldator.core.persistance.daos.ClaimTypeDao
import com.soldator.core.persistance.daos.ContractItemDao
import com.soldator.core.persistance.database.entitites.ClaimTypeEntity
import com.soldator.core.persistance.database.entitites.ContractItemEntity
import com.soldator.core.repository.MerkurRepository

import kotlinx.coroutines.CoroutineDispatcher

import mm.com.merkurworld.soldator.app_logic.UserProfileManager

import selmedor.blueprint.async.coroutines.CoroutineDispatcherProvider
import selmedor.blueprint.interactor.EmptyParams
import selmedor.blueprint.interactor.coroutines.SuspendingInteractor

class FetchContractListUseCase(
    private val merkurRepository: MerkurRepository,
    private val contractItemDao: ContractItemDao,
    private val claimTypeDao: ClaimTypeDao,
    private val userProfile: UserProfileManager,
    private val specialCase: SouthTyrolSpecialCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : SuspendingInteractor<EmptyParams, Result<Boolean>>(), SouthTyrolCheck {
    /**
     * The IO dispatcher is used because doWork does both DAO writes and a repository fetch.
     */
    override val dispatcher: CoroutineDispatcher = coroutineDispatcherProvider.io


    suspend fun clearContracts() {
        contractItemDao.deleteAll()

    }

    suspend fun clearClaims() {
        claimTypeDao.deleteAll()
    }

    /**
     * The Boolean tells callers whether any contracts exist; fetch errors never become
     * Result.failure and are reported as success(false).
     */
    override suspend fun doWork(params: EmptyParams): Result<Boolean> {
        // The tables are wiped before fetching, so when the fetch fails or returns nothing both
        // tables stay empty afterwards.
        clearContracts()
        clearClaims()


        val list = contractList()
        val hasContract = contractList()?.isNotEmpty() ?: false
        return if (!hasContract) {
            Result.success(false)
        } else if(list == null){
            Result.success(true)
        }else {
            // Every contract gets a row whatever its claim eligibility; the active flag is true
            // only when state is exactly "ACTIVE".
            list.forEach { contract ->
                contractItemDao.insert(
                    ContractItemEntity(
                        contract.contractNumber,
                        contract.subtitleOnPolicy ?: "",
                        contract.role,
                        contract.state.contentEquals("ACTIVE")
                    )
                )



                // claims are stored when the tax number matches the user's profile, or always in South Tyrol
                val canInsert =
                    (contract.claimRequest != null &&
                        contract.claimRequest?.taxNumber.contentEquals(userProfile.getUserProfile()?.taxNumber)) ||
                        isSouthTyrol()

                // A claim row is written only for active contracts; in South Tyrol the tax-number
                // match is bypassed, so contracts without a claim request also qualify. With the
                // nullable contentEquals, a non-null claim request with a null tax number also
                // passes when the profile's tax number is null.
                if (canInsert) {//if contract is active then store claims data
                    if (contract.state.contentEquals("ACTIVE")) {

                        // isSouthTyrol is evaluated afresh here rather than reusing the value
                        // computed for canInsert.
                        if(isSouthTyrol()) {
                            // The South Tyrol row always has type "DOD" and takes the name,
                            // identification and tax numbers from the user profile; the card,
                            // IBAN, document, program and validity fields stay null.
                            val profile = userProfile.getUserProfile()
                            //South Tyrol Special Case
                            claimTypeDao.insert(
                                ClaimTypeEntity(
                                    type = "DOD",
                                    cardNumber = null,
                                    contractNumber = contract.contractNumber,
                                    firstName = profile?.firstName,
                                    lastName = profile?.lastName,
                                    iban = null,
                                    identityDocumentNumber = null,
                                    personalIdentificationNumber = profile?.identificationNumber,
                                    programTitle = null,
                                    taxNumber = profile?.taxNumber,
                                    validityStartedFrom = null
                                )
                            )
                        }else {
                            // Outside South Tyrol, canInsert has already required a non-null
                            // claimRequest, so its fields are copied directly and only type falls
                            // back to "".
                            claimTypeDao.insert(
                                ClaimTypeEntity(
                                    type = contract.claimRequest?.type ?: "",
                                    cardNumber = contract.claimRequest?.cardNumber,
                                    contractNumber = contract.claimRequest?.contractNumber,
                                    firstName = contract.claimRequest?.firstName,
                                    lastName = contract.claimRequest?.lastName,
                                    iban = contract.claimRequest?.iban,
                                    identityDocumentNumber = contract.claimRequest?.identityDocumentNumber,
                                    personalIdentificationNumber = contract.claimRequest?.personalIdentificationNumber,
                                    programTitle = contract.claimRequest?.programTitle,
                                    taxNumber = contract.claimRequest?.taxNumber,
                                    validityStartedFrom = contract.claimRequest?.validityStartedFrom
                                )
                            )
                        }
                    }
                }
            }
            Result.success(true)

        }
    }

    /**
     * Returns null on either error variant and the server's list on success, so callers cannot
     * tell a failed fetch from one without a list field apart.
     */
    private suspend fun contractList() : List<ContractsAndFunctions.ContractsWithRolesAndFunction>? {
        when (
            val result = merkurRepository.contractAndFunctions()
        ) {
            is Output.Error -> {
                // Each outcome is logged under two tags, with no error detail attached.
                Log.d("CONTRACTS", "Error")
                Log.d("AUTHORIZATIONTEST", "CONTRACTS Error")

                return null
            }
            is Output.ErrorMessage -> {

                Log.d("CONTRACTS", "ErrorMessage")
                Log.d("AUTHORIZATIONTEST", "CONTRACTS ErrorMessage")

                return null
            }
            is Output.Success -> {
                Log.d("CONTRACTS", "Success")
                Log.d("AUTHORIZATIONTEST", "CONTRACTS Success")

                // This may still be an empty list, which doWork treats the same as null.
                return result.data.contractsWithRolesAndFunctions
            }
        }
    }

    /**
     * Delegates to the injected special-case checker on every call.
     */
    override fun isSouthTyrol() = specialCase.isSouthTyrol()
}
