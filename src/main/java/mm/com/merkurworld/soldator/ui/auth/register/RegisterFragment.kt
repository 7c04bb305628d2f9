/*
 * Hosts the registration form. The Create Account button sends the field values and the consent
 * checkbox state to the view model for validation, and the fragment reacts to the view model's UI
 * state stream. A ValidationDone state starts the registration call, RegisterDone navigates to the
 * check-email screen, and each error state shows an error dialog. A separate loading event stream
 * toggles the host activity's progress indicator. The consent checkbox is shown only when one of
 * two regional checks passes, and its checked state comes from the eCommAccept navigation
 * argument.
 */
package mm.com.merkurworld.soldator.ui.auth.register

import android.os.Bundle
import android.view.View
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentRegisterBinding
import mm.com.merkurworld.soldator.ui.auth.AuthActivity
import mm.com.merkurworld.soldator.utils.EventObserver
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterFragment :
    BaseFragment(
        R.layout.fragment_register,
        ScreenTitles.REGISTRATION,
    ) {
    private val binding by viewBinding(FragmentRegisterBinding::bind)

    private val viewModel: RegisterViewModel by viewModel()

    private val args: RegisterFragmentArgs by navArgs()
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // asLiveData collects the uiState flow only while the view lifecycle owner is active, so
        // states arriving after the view is destroyed are not handled here.
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) { regState ->
            when (regState) {
                RegisterViewModel.RegisterUIState.None -> {
                }

                is RegisterViewModel.RegisterUIState.RegisterDone -> {
                    onRegisterDone()
                }

                is RegisterViewModel.RegisterUIState.RegisterError -> {
                    dialogHandler.errorDialog(requireContext(), regState.message)
                    // After showing an error, this branch calls onNestScreenRedirection, as the
                    // ValidationDone and RegisterDone branches also do.
                    viewModel.onNestScreenRedirection()
                }

                is RegisterViewModel.RegisterUIState.ValidationError -> {
                    dialogHandler.errorDialog(requireContext(), getString(regState.stringId))
                    viewModel.onNestScreenRedirection()
                }

                is RegisterViewModel.RegisterUIState.ValidationDone -> {
                    // onNestScreenRedirection runs before registerUser, so it is called before the
                    // registration request starts.
                    viewModel.onNestScreenRedirection()
                    registerUser(
                        regState.username,
                        regState.password,
                        regState.taxNumber,
                        regState.contractNumber,
                        regState.communicationConsent,
                    )
                }

                is RegisterViewModel.RegisterUIState.RegisterErrorStringRes -> {
                    // Unlike the other error branches, the two string-resource error states show a
                    // dialog without calling onNestScreenRedirection.
                    dialogHandler.errorDialog(requireContext(), getString(regState.strRes))
                }

                is RegisterViewModel.RegisterUIState.RegisterErrorStringResUsername -> {
                    // The username is passed as the format argument of the string resource.
                    dialogHandler.errorDialog(
                        requireContext(),
                        getString(regState.strRes, regState.username),
                    )
                }
            }
        }

        // The cast assumes the host activity is AuthActivity and throws ClassCastException under
        // any other host.
        viewModel.loading.observe(viewLifecycleOwner, EventObserver { loading ->
            (activity as AuthActivity).showProgress(loading)
        })

        binding.btnCreateAccount.setOnClickListener {
            // Only validation is requested here, using the raw field text and the checkbox state;
            // registration starts only after a ValidationDone state arrives.
            viewModel.validateInput(
                binding.inputPassword.text,
                binding.inputConfirmPassword.text,
                binding.inputEmail.text,
                binding.inputTaxNumber.text,
                binding.inputContractNumber.text,
                binding.checkboxEcomunication.isChecked(),
            )
        }

        // The consent checkbox is shown when either regional check is true; otherwise it is GONE
        // and takes no layout space.
        if (viewModel.isSouthTyrol() || viewModel.isCroatiaCheck()) {
            binding.checkboxEcomunication.visibility = View.VISIBLE
        } else {
            binding.checkboxEcomunication.visibility = View.GONE
        }

        binding.checkboxEcomunication.disableClick()
        // The checked state is set from the navigation argument, and a false argument leaves the
        // box unchanged.
        if (args.eCommAccept) {
            binding.checkboxEcomunication.setCheck(true)
        }
        binding.checkboxEcomunication.onTextCLiked = {
            findNavController().navigate(R.id.action_registerFragment_to_ECommunicationFragment)
        }
    }

    /**
     * Forwards the values carried by a ValidationDone state to the view model's registerUser.
     */
    private fun registerUser(
        username: String,
        password: String,
        taxNumber: String,
        contractNumber: String,
        communicationConsent: Boolean,
    ) {
        viewModel.registerUser(
            username,
            password,
            username,
            taxNumber,
            contractNumber,
            communicationConsent,
        )
    }
    
    /**
     * Calls onNestScreenRedirection before navigating to the check-email screen by its raw action
     * id.
     */
    private fun onRegisterDone() {
        viewModel.onNestScreenRedirection()
        findNavController().navigate(
            R.id.action_registerFragment_to_checkEmailFragment,
        )
    }
}
