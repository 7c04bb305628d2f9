/*
 * Shows the result of an image upload as a dialog with a success or failure title and icon, and a
 * close button. The secondary constructor stores the status in the arguments bundle, while the
 * no-argument constructor lets the framework recreate the fragment. The view is built inside
 * onCreateDialog rather than onCreateView and is released in onDestroyView. The fragment that
 * shows it must implement StateDialogInterface.
 */
package mm.com.merkurworld.soldator.ui.insurance

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.databinding.ClaimResultToastBinding
import mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.StateDialogInterface

class SuccessToast() :
    DialogFragment() {

    constructor(status: Boolean) : this() {
        arguments = bundleOf("status" to status)
    }

    /**
     * Read from the arguments and the fragment that shows this dialog on its childFragmentManager,
     * so both are found again when the dialog is recreated.
     */
    private val status get() = requireArguments().getBoolean("status")
    /**
     * The cast is only made when the close button is clicked, and it throws if there is no parent
     * fragment or the parent is of another type.
     */
    private val listener get() = parentFragment as StateDialogInterface
    lateinit var interfaceDialogInterface: StateDialogInterface

    // binding
    private var _binding: ClaimResultToastBinding? = null

    /**
     * Throws if used before onCreateDialog or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before setContentView, so the window is set up before the
        // binding is attached.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        val back = ColorDrawable(Color.TRANSPARENT)
        val margin = 50
        // The transparent background is inset by 50 pixels on all four sides, so the content sits
        // that far in from the window edges.
        val inset = InsetDrawable(back, margin)
        dialog.getWindow()!!.setBackgroundDrawable(inset)

        _binding = ClaimResultToastBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        setStatus(status)

        binding.closeStatus.setOnClickListener {
            listener.onOK()
            dismiss()
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        // Overrides the default dialog width so the window spans the screen, less the 50 pixel
        // inset.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * true picks the uploaded text and success icon, false the not-uploaded text and stop cross;
     * calling it with no binding throws.
     */
    fun setStatus (status: Boolean){
        if (status) {
            binding.statusTitle.text =
                resources.getString(R.string.alert_message_images_uploaded)
            binding.statusIcon.setImageDrawable(resources.getDrawable(R.drawable.icon_succees))
        } else {
            binding.statusTitle.text =
                resources.getString(R.string.alert_message_images_not_uploaded)
            binding.statusIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_stop_cross))
        }
    }
}
