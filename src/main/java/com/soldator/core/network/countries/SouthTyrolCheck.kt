/*
 * Abstraction for checking whether the currently selected country is South Tyrol.
 */
package com.soldator.core.network.countries

interface SouthTyrolCheck {
    fun isSouthTyrol(): Boolean
}
