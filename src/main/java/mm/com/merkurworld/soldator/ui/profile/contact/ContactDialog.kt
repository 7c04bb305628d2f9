/*
 * A dialog for sending a contact message. Tapping send checks the two text fields through the view
 * model and reads the result straight from its state; only a ValidationDone state sends the
 * message. Loading events show a progress bar and lock the send button. The state observer closes
 * the dialog on success and shows a popup on a send error.
 */
package mm.com.merkurworld.soldator.ui.profile.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.asLiveData
import mm.com.merkurworld.soldator.databinding.DialogContactBinding
import mm.com.merkurworld.soldator.ui.profile.contact.ContactViewModel.ContactUIState
import mm.com.merkurworld.soldator.utils.EventObserver
import mm.com.merkurworld.soldator.utils.PopUpDialog
import mm.com.merkurworld.soldator.utils.extenions.setWidthPercent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The message to the insurer: subject and message, checked for emptiness, then sent; the dialog
 * closes once the insurer has the message.
 */
class ContactDialog : DialogFragment() {

    private var _binding: DialogContactBinding? = null
    /**
     * The backing field is set in onCreateView and cleared in onDestroyView, so binding may only
     * be used while the view exists.
     */
    private val binding get() = _binding!!
    private val viewModel: ContactViewModel by viewModel()
    private val dialogHandler: PopUpDialog by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loading.observe(viewLifecycleOwner, EventObserver { loading ->
            binding.progressBar.isVisible = loading
            // Disabling send while loading stops a second send from starting while one is already
            // in progress.
            binding.btnSend.isEnabled = !loading
        })
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) { state ->
            if (state is ContactUIState.FormSubmitSuccess) dismiss()
            else if (state is ContactUIState.FormSubmitError) dialogHandler.errorDialog(requireContext(), state.errorMessage)
        }
        binding.btnSend.setOnClickListener {
            val subject = binding.etSubject.text.toString()
            val message = binding.etMessage.text.toString()
            // The result of the check is read at once, so the same input checked twice reacts twice.
            viewModel.validateInput(subject, message)
            // This relies on validateInput setting the state before it returns. Any other state,
            // such as an earlier send error, leads to nothing.
            when (val checked = viewModel.uiState.value) {
                is ContactUIState.ValidationError -> dialogHandler.errorDialog(requireContext(), checked.message)
                ContactUIState.ValidationDone -> viewModel.sendMessage(subject, message)
                else -> Unit
            }
        }
        binding.btnClose.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // The width is set in onStart, when the dialog's window exists, so the dialog takes up 90
        // percent of it.
        setWidthPercent(90)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after the view is destroyed keeps the dialog from holding on to the
        // old views.
        _binding = null
    }
}
