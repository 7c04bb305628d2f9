/*
 * Lets the user change their password and reports the result in dialogs. The button checks locally
 * that the new and confirm fields match, then hands the old and new values to the view model. Each
 * non-None uiState value is turned into a dialog, and each handler calls onNextScreenRedirection()
 * before showing it. Only the success dialog, tagged 12, leads anywhere: pressing OK on it
 * navigates up.
 */
package mm.com.merkurworld.soldator.ui.settings.chagepassword

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentChangePasswordBinding
import mm.com.merkurworld.soldator.ui.settings.chagepassword.ChangePasswordViewModel.ChangePasswordUIState
import mm.com.merkurworld.soldator.utils.PopUpDialog
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordFragment : BaseFragment(
        R.layout.fragment_change_password,
        ScreenTitles.CHANGEPASSWORD
) {

    private val binding by viewBinding(FragmentChangePasswordBinding::bind)

    private val viewModel: ChangePasswordViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Converting to LiveData on viewLifecycleOwner stops delivery once the fragment's view is
        // destroyed, so dialogs are not shown against a dead view.
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner, Observer {
            when (it) {
                is ChangePasswordUIState.ChangeDone -> changeDone()
                is ChangePasswordUIState.ChangeError -> onError(it.messaage)
                is ChangePasswordUIState.ValidationError -> onValidateError(it.stringId)
                ChangePasswordUIState.None -> {
                }
            }
        })
        binding.btnChangePassword.setOnClickListener {
            val oldPassword = binding.inputOldPassword.text.toString().trim()
            val password = binding.inputPassword.text.toString().trim()
            // Spaces at either end are ignored, so " abc1 " confirms "abc1". Only the new and
            // confirm fields are compared; the old password is sent unchecked.
            if (password.contentEquals(binding.inputConfirmPassword.text.toString().trim())) {
                viewModel.changePassword(oldPassword, password)
            } else {
                dialogHandler.errorDialog(requireContext(), getString(R.string.mismatch_password))
            }
        }
        popClicked.observe(viewLifecycleOwner, {
            val popUp = it.contentIfNotHandled
            // A null popUp fails this comparison and is ignored.
            if (popUp?.button == PopUpDialog.PopUpButtons.OK) {
                // 12 is the id given to the success dialog in changeDone()
                when (popUp?.id) {
                    // OK on any dialog with another id does nothing here.
                    12 -> findNavController().navigateUp()
                }
            }
        })
    }

    private fun onValidateError(stringId: Int) {
        viewModel.onNextScreenRedirection()
        dialogHandler.errorDialog(requireContext(), getString(stringId))
    }

    private fun changeDone() {
        viewModel.onNextScreenRedirection()
        // The 12 passed here must match the id the popClicked observer checks.
        dialogHandler.okDialog(requireContext(), getString(R.string.change_password_dialog),
                getString(R.string.change_password_succsess), 12)
    }

    private fun onError(messaage: String) {
        viewModel.onNextScreenRedirection()
        dialogHandler.errorDialog(requireContext(), messaage)
    }

    private fun onLogOff() {

    }
}
