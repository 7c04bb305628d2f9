/*
 * Holds an auth token, its expiration and its refresh token together.
 */
package com.soldator.core.persistance.userdata

data class MunirToken(
        val authToken: String,
        val expiration: Long,
        val refreshToken: String
)
