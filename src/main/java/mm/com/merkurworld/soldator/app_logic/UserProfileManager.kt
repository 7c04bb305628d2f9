/*
 * Fetches the partner record from the remote repository, maps it to a profile entity and saves it
 * through the DAO. The status and profile reads then use only that local copy, so they return
 * nothing useful until getUserInformation has succeeded once. Toggling e-communication goes
 * straight to the repository and does not touch the stored row.
 */
package mm.com.merkurworld.soldator.app_logic

import com.soldator.core.Output
import com.soldator.core.entities.merkur.PartnerApiResponse
import com.soldator.core.persistance.daos.UserProfileDao
import com.soldator.core.persistance.database.entitites.UserProfileEntity
import com.soldator.core.repository.MerkurRepository

class UserProfileManager constructor(
    private val merkurRepository: MerkurRepository,
    private val userProfileDao: UserProfileDao

) {

    suspend fun getUserInformation(): Output<Boolean> {

        return when (val result = merkurRepository.partnerInfo()) {

            is Output.Error -> {
                Output.Error(result.error)
            }
            is Output.ErrorMessage -> Output.ErrorMessage(
                "Error"
            )

            is Output.Success -> {
                val partner = result.data
                val profile = toEntity(partner)
                // The profile is written only on success, so errors leave any earlier stored
                // profile unchanged.
                userProfileDao.insertOrUpdate(profile)
                Output.Success(true)
            }
        }
    }

    suspend fun eCommunication(enabled: Boolean): Output<Unit> =
            merkurRepository.eCommunication(enabled)


    suspend fun eCommunicationStatus(): Boolean  {
        val user = userProfileDao.getUser()
        return when {

            // A missing profile and a disabled flag both count as not enabled.
            user == null -> false
            !user.eCommunicationEnabled -> false

            else -> true
        }
    }

   suspend fun getUserProfile()  =  userProfileDao.getUser()

    private fun toEntity(partner: PartnerApiResponse): UserProfileEntity {
        // Missing first name falls back to an empty string, while email, birthday and tax number
        // fall back to "/"; personalId and identificationNumber both take the same value.
        return UserProfileEntity(
                personalId = partner.identificationNumber,
                firstName = partner.firstName ?: "",
                lastName = partner.lastName,
                email = partner.email?.callNumber ?: "/",
                partner = partner.partnerNumber,
                birthday = partner.dateOfBirth ?: "/",
                taxNumber = partner.taxNumber ?: "/",
                eCommunicationEnabled = partner.eCommunicationEnabled,
                identificationNumber = partner.identificationNumber,
                delivery = "${partner.mainAddress?.streetFirstLine}, ${partner.mainAddress?.postalNumber} ${partner.mainAddress?.place}"
        )
    }
}
