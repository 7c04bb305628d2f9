package com.soldator.core.network.utils

import android.view.View
import com.soldator.core.R
import com.google.android.material.snackbar.Snackbar

/**
 * Keeps only the latest Snackbar so hide() can dismiss it.
 */
internal object IndefiniteSnackbar {

    private var snackbar: Snackbar? = null

    /**
     * Shows Snackbar with an indefinite duration
     *
     * @param view [View] from which you can get the context
     * @param text Message to show on the Snackbar
     * @param action Function to invoke when the user presses on Retry button of the snackbar
     */
    fun show(view: View, text: String, action: () -> Unit) {
        // Replaces any earlier reference without dismissing that Snackbar; hide() then reaches
        // only this one.
        snackbar = Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE).apply {
            // The Retry button dismisses the Snackbar after invoking the action.
            setAction(view.context.getString(R.string.retry)) { action.invoke() }
            show()
        }
    }

    /**
     * Dismisses the Snackbar, if one has been shown
     */
    fun hide() {
        snackbar?.dismiss()
    }
}
