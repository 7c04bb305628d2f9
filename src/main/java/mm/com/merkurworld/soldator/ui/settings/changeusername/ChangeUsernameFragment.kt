/*
 * Lets the user enter a new email address as their username and submit it to the view model. Input
 * that fails the injected email validator gets an error dialog and is never sent. The outcome
 * comes back as UI states from the view model's state flow. Success logs the user off and moves to
 * the check-email screen, and errors open a dialog. After handling a state, the fragment resets it
 * to None, because the state flow replays its current value to every new observer.
 */
package mm.com.merkurworld.soldator.ui.settings.changeusername

import android.os.Bundle
import android.view.View
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentChangeUsernameBinding
import mm.com.merkurworld.soldator.utils.PopUpDialog
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import mm.com.merkurworld.soldator.utils.validators.RegexValidator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class ChangeUsernameFragment: BaseFragment(
    layoutId = R.layout.fragment_change_username,
    title = ScreenTitles.CHANGEUSERNAME
) {

    private val binding by viewBinding(FragmentChangeUsernameBinding::bind)
    private val viewModel: ChangeUsernameViewModel by viewModel()

    /**
     * Koin resolves this validator by the "EMAIL_VALIDATOR" qualifier, and the click handler uses
     * it as the gate before any repository call.
     */
    private val emailValidator: RegexValidator by inject(named("EMAIL_VALIDATOR"))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observation is tied to the view lifecycle, so a recreated view receives the latest state
        // again; that is why each handled branch resets the state.
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is ChangeUsernameViewModel.ChangeUsernameUIState.None -> Unit
                ChangeUsernameViewModel.ChangeUsernameUIState.ChangeDone -> {
                    changeDone()
                }

                is ChangeUsernameViewModel.ChangeUsernameUIState.ChangeError -> {
                    onError(state.messaage)
                }

                is ChangeUsernameViewModel.ChangeUsernameUIState.ChangeErrorStringId -> {
                    // The view model sends only a resource id and the username, so the localized
                    // message is formatted here, with the username as the format argument.
                    val errorString = getString(state.textRes, state.username)
                    onError(errorString)
                }
            }
        }

        binding.btnChangeUsername.setOnClickListener {
            // Validation checks the raw input text, while only the trimmed text is passed on.
            if (!emailValidator.validate(binding.inputEmail.text).isValid) {
                dialogHandler.errorDialog(
                    requireContext(),
                    getString(R.string.alert_message_email_error)
                )
            } else {
                // Nothing is returned here; the result arrives later through uiState.
                viewModel.changeUsername(binding.inputEmail.text.trim().toString())
            }
        }

        popClicked.observe(viewLifecycleOwner, { event ->
            when (event.contentIfNotHandled?.button) {
                PopUpDialog.PopUpButtons.OK -> {

                }
                else -> Unit
            }
        })

    }

    /**
     * logOff runs asynchronously in the view model's scope, so navigation does not wait for it.
     * The state is reset first so that returning to this screen does not repeat the navigation.
     */
    private fun changeDone() {
        viewModel.logOff()
        viewModel.onNextScreenRedirection()
        findNavController().navigate(R.id.action_checkEmailFragment)
    }

    /**
     * Resetting before showing the dialog means each emitted error is shown once.
     */
    private fun onError(messaage: String) {
        viewModel.onNextScreenRedirection()
        dialogHandler.errorDialog(
            requireContext(),
            messaage
        )
    }
}
