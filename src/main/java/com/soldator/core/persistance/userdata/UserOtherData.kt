/*
 * Plain holder for a user's id, names and email.
 */
package com.soldator.core.persistance.userdata

class UserOtherData (
        val personalId: String,
        val firstname: String,
        val lastname: String,
        val email: String
)
