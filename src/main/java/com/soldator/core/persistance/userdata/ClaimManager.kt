/*
 * Answers questions about stored claims by reading all ClaimTypeDao rows on each call and
 * filtering them in memory by the ClaimType enum's type string. When several rows share a type,
 * the user's tax number from UserProfileDao decides which one is returned.
 */
package com.soldator.core.persistance.userdata

import android.util.Log
import com.soldator.core.network.countries.CountryResolver
import com.soldator.core.persistance.daos.ClaimTypeDao
import com.soldator.core.persistance.daos.UserProfileDao
import com.soldator.core.persistance.database.entitites.ClaimTypeEntity

class ClaimManager(
    private val claimTypeDao: ClaimTypeDao,
    private val userManagement: UserProfileDao,
    private val countryResolver: CountryResolver
) {
    enum class ClaimType(val typeName: String) {
        DZO("DZO"),
        DOD("DOD")
    }
    /**
     * True once any claim of any type is stored; a null list from getAll counts as none.
     */
    suspend fun claimEnabled(): Boolean {
        val enabledClaims = claimTypeDao.getAll()

        return if (enabledClaims == null || enabledClaims.isEmpty()) {
            false
        } else {
            true
        }
    }

    suspend fun insertIban(iban: String) {
        Log.d("IBANINSERT", "insertIban")
        claimTypeDao.insertIban(iban)
    }

    /**
     * Takes the first DZO row, without the tax-number match that claimType applies.
     */
    suspend fun cardNumber() = claimTypeDao.getAll()?.firstOrNull { it.type.contentEquals(ClaimType.DZO.typeName) }?.cardNumber

    suspend fun claimTypeExists(type: ClaimType): Boolean {
        return claimType(type) != null
    }

    suspend fun claimType(type: ClaimType): ClaimTypeEntity? {
        val claimsOfType = claimTypeDao.getAll()?.filter { it.type.contentEquals(type.typeName) }
        return when {
            claimsOfType == null || claimsOfType.isEmpty() -> null
            claimsOfType.size == 1 -> claimsOfType.first()
            else -> {
                // Several claims of this type: pick the one matching the user's tax number
                val userTaxNumber = userManagement.getUser()?.taxNumber
                // Yields null when no row's tax number equals the user's, even though claims of
                // this type exist.
                return claimsOfType
                    .firstOrNull { it.taxNumber.contentEquals(userTaxNumber) }
            }
        }
    }

    suspend fun identificationNumber() = claimTypeDao.getAll()?.firstOrNull { it.type.contentEquals(ClaimType.DZO.typeName) }?.identityDocumentNumber
}
