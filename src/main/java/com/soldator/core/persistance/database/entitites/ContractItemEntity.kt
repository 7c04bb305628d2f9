package com.soldator.core.persistance.database.entitites

/**
 * All four fields are required and cannot be null.
 */
data class ContractItemEntity(val contractNumber: String,
                              val contractTitle: String,
                              val role: String,
                              val contractActive: Boolean)
