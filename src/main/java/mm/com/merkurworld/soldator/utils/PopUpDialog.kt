/*
 * Shows Material alert dialogs and reports which button was tapped through the popClicked
 * LiveData. Each tap is wrapped in an Event that carries the button and the id the caller passed
 * in. errorDialog and okDialog fill in default strings and call basicAlert with a single OK
 * button, while basicAlert builds either that one-button form or a Cancel and OK pair. Every
 * dialog is non-cancelable, so it closes only through a button, and each tap posts one event.
 */
package mm.com.merkurworld.soldator.utils

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import mm.com.merkurworld.soldator.R

/**
 * Pop up dialog generic
 */
class PopUpDialog {

  // pop clicked backing
  private val _popUpCliked = MutableLiveData<Event<ButtonPop>>()

  /**
   * Pop clicked
   */
  val popClicked: LiveData<Event<ButtonPop>> get() = _popUpCliked

  fun infoDialog(context: Context, message: String) {
    // nothing
  }

  /**
   * A null message falls back to the general error string.
   */
  fun errorDialog(context: Context, message: String?) {
    basicAlert(
        context = context,
        title = context.getString(R.string.action_title_error),
        message = message ?: context.getString(R.string.message_general_error),
        onlyOK = true)
  }

  /**
   * Simple ok dialog with the given message
   */
  fun okDialog(
    context: Context,
    title: String? = null,
    message: String,
    id: Int = -1
  ) {
    // A null title falls back to the account-registered string, and id defaults to -1.
    basicAlert(
        context = context,
        title = title ?: context.getString(R.string.alert_title_account_registered),
        message,
        onlyOK = true, id = id)
  }

  /**
   * Basic alert dialog
   */
  fun basicAlert(
    context: Context,
    title: String,
    message: String,
    onlyOK: Boolean,
    id: Int = -1
  ) {
    // Only the OK-only dialog is kept here; the two-button branch shows its dialog and yields
    // null, so the layout change below never touches it.
    val dialog: AlertDialog? = if (onlyOK) {
      MaterialAlertDialogBuilder(context)
          .setTitle(title)
          .setMessage(message)
          .setNeutralButton(context.getString(R.string.action_title_ok)) { _, _ ->
            // callback
            _popUpCliked.value = Event(ButtonPop(PopUpButtons.OK, id))
          }
          .setCancelable(false)
          .show()
    } else {
      // cancel and ok
      MaterialAlertDialogBuilder(context).setTitle(title)
          .setBackground(context.getDrawable(R.color.white))
          .setMessage(message)
          .setNegativeButton(context.getString(R.string.alert_button_title_cancel)) { _, _ ->
            // callback
            _popUpCliked.value = Event(ButtonPop(PopUpButtons.CANCEL, id))
          }
          .setPositiveButton(context.getString(R.string.action_title_ok)) { _, _ ->
            // callback
            _popUpCliked.value = Event(ButtonPop(PopUpButtons.OK, id))
          }
          .setCancelable(false)
          .show()
      null
    }

    // Centres the neutral OK button and stretches it to the full width of its row.
    dialog?.let {
      val btnNeutral: Button? = it
          .getButton(AlertDialog.BUTTON_NEUTRAL)
          ?.let { btn ->
            val layoutParams =
              btn.layoutParams as LinearLayout.LayoutParams
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width =
              ViewGroup.LayoutParams.MATCH_PARENT
            btn.layoutParams = layoutParams
            btn
          }
    }

  }

  enum class PopUpButtons {
    OK,
    CANCEL
  }

  data class ButtonPop(val button: PopUpButtons, val id: Int)
}
