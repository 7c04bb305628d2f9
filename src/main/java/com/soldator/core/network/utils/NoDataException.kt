/*
 * Marks a successful reply without a body; it carries ErrorHandler.NO_SUCH_DATA.
 */
package com.soldator.core.network.utils

class NoDataException(message: String? = null) : Exception(message)
