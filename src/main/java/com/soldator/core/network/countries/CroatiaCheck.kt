package com.soldator.core.network.countries

/**
 * Interface for checking if the selected country is Croatia.
 */
interface CroatiaCheck {
    /**
     * Returns true if the currently selected country is Croatia.
     * @return true if Croatia is selected, false otherwise
     */
    fun isCroatiaCheck(): Boolean
}
