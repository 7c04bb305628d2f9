/*
 * Collects an email address, checks it with the injected email regex validator and asks the view
 * model to send a password reset request. The view model's UI state flow is observed as LiveData.
 * A RequestSent state resets that state to None and navigates to the check-email screen. The view
 * model's loading events drive the host activity's progress indicator.
 */
package mm.com.merkurworld.soldator.ui.auth.forgotpassword

import android.os.Bundle
import android.view.View

import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController

import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentForgotPasswordBinding
import mm.com.merkurworld.soldator.ui.auth.AuthActivity
import mm.com.merkurworld.soldator.ui.auth.forgotpassword.ForgotPasswordViewModel.ForgotPasswordUIstate
import mm.com.merkurworld.soldator.utils.EventObserver
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import mm.com.merkurworld.soldator.utils.validators.RegexValidator

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class ForgotPasswordFragment :
    BaseFragment(R.layout.fragment_forgot_password, ScreenTitles.EMPTY) {


    private val binding by viewBinding(FragmentForgotPasswordBinding::bind)

    private val viewModel by viewModel<ForgotPasswordViewModel>()

    private val emailValidator by inject<RegexValidator>(named("EMAIL_VALIDATOR"))


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation is tied to the view lifecycle, so it restarts when the view is recreated and
        // the flow's latest value is delivered again. None is skipped and RequestError goes to
        // onRequestFailed.
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) { state ->
            if (state != null && state != ForgotPasswordUIstate.None) {
                if (state is ForgotPasswordUIstate.RequestError) {
                    onRequestFailed()
                } else if (state == ForgotPasswordUIstate.RequestSent) {
                    onRequestSent()
                }
            }
        }



        // The host activity must be AuthActivity, because the cast fails for any other host.
        viewModel.loading.observe(viewLifecycleOwner, EventObserver {
            (activity as AuthActivity).showProgress(it)
        })

        binding.btnSend.setOnClickListener {
            // Surrounding spaces are trimmed before validation, so the address is checked and sent
            // in the same trimmed form.
            val email = binding.inputEmail.text.trim().toString()
            // An invalid address shows a dialog and returns, so it is not sent below.
            if (!emailValidator.validate(email).isValid) {
                dialogHandler.errorDialog(requireContext(), getString(R.string.alert_message_email_error))
                return@setOnClickListener
            }
            // Once the validator passes, only a non-empty trimmed address reaches forgotPassword.
            if (email.isNotEmpty()) {
                viewModel.forgotPassword(email)
            }
        }

    }


    private fun onRequestFailed() {
    }


    private fun onRequestSent() {
        // The state goes back to None before navigation, so a later replay of the flow, such as
        // after returning to this screen, does not see RequestSent again and navigate twice.
        viewModel.onNextScreenRedirection()
        val action = ForgotPasswordFragmentDirections.actionForgotPasswordFragmentToCheckEmailFragment(
            fromForgotPassword = true
        )
        findNavController().navigate(action)

    }
}
