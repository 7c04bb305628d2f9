/*
 * Marks a 401 from a country host, carrying the server's error_message when one is given.
 */
package com.soldator.core.network.utils

class UnauthorizedException(message: String? = null) : Exception(message)
