/*
 * Room entity for the contract_item table, with one row per contract number holding its title,
 * role and an active flag.
 */
package com.soldator.core.persistance.database.entitites

import androidx.room.Entity

@Entity(tableName = "contract_item", primaryKeys = ["contractNumber"])
data class ContractItemEntity(val contractNumber: String,
                              val contractTitle: String,
                              val role: String,
                              val contractActive: Boolean)
