/*
 * Room entity that stores one set of optional claim details per claim type in the claim_type
 * table; every field except type may be null, and iban is the only mutable one.
 */
package com.soldator.core.persistance.database.entitites

import androidx.room.Entity

/**
 * The primary key is type alone, so the table holds at most one row per type value.
 */
@Entity(tableName = "claim_type", primaryKeys = ["type"])
data class ClaimTypeEntity(val type: String,
                           val cardNumber: String?,
                           val contractNumber: String?,
                           val firstName: String?,
                           val lastName: String?,
                           var iban: String?,
                           val identityDocumentNumber: String?,
                           val personalIdentificationNumber: String?,
                           val programTitle: String?,
                           val taxNumber: String?,
                           val validityStartedFrom: String?)
