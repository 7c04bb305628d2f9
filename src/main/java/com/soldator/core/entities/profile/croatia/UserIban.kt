/*
 * Pairs an account owner's name with that account's IBAN.
 */
package com.soldator.core.entities.profile.croatia

data class UserIban(
    val accountOwner: String,
    val accountIban: String
)
