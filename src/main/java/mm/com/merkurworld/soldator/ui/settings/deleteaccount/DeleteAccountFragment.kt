/*
 * Confirms and carries out account deletion for the signed-in user. The button opens an OK dialog
 * tagged with id 14, and the OK press from that dialog calls viewModel.deleteAccount. The view
 * model's state flow, observed as LiveData on the view lifecycle, then either logs off and
 * navigates to the check-email destination or shows an error dialog. Both outcomes reset the state
 * to None, because a StateFlow replays its current value to each new observer.
 */
package mm.com.merkurworld.soldator.ui.settings.deleteaccount

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentDeleteAccountBinding
import mm.com.merkurworld.soldator.utils.PopUpDialog
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The toolbar offers no back navigation on this screen.
 */
class DeleteAccountFragment : BaseFragment(
    R.layout.fragment_delete_account,
    ScreenTitles.DELETEACCOUNT,
    hideNavIcon = true
) {
    private val binding by viewBinding(FragmentDeleteAccountBinding::bind)
    private val viewModel: DeleteAccountViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner, Observer {
            when (it) {
                DeleteAccountViewModel.DeleteAccountUIState.DeleteDone -> deleteDone()
                is DeleteAccountViewModel.DeleteAccountUIState.DeleteError -> onError(it.messaage)
                DeleteAccountViewModel.DeleteAccountUIState.None -> Unit
            }
        })

        // Dialog id 14 identifies the delete confirmation in popClicked
        binding.btnDeleteAccount.setOnClickListener {
            dialogHandler.okDialog(
                requireContext(),
                getString(R.string.screen_title_settings_delete_account),
                getString(R.string.delete_account_warning),
                14
            )
        }

        // The id check stops OK presses from dialogs with other ids on this screen from starting a
        // delete.
        popClicked.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            val buttonPop = it.contentIfNotHandled
            if (buttonPop?.button == PopUpDialog.PopUpButtons.OK) {
                if (buttonPop?.id == 14) {
                    viewModel.deleteAccount()
                }
            }
        })
    }

    /**
     * Log-off is launched without being awaited. The state is then reset so that a replayed
     * DeleteDone cannot trigger the navigation twice.
     */
    private fun deleteDone() {
        viewModel.logOff()
        viewModel.onNextScreenRedirection()
        findNavController().navigate(R.id.action_checkEmailFragment)
    }

    /**
     * The state is reset before the dialog appears, so the same error is not shown again when the
     * flow is observed anew.
     */
    private fun onError(messaage: String) {
        viewModel.onNextScreenRedirection()
        dialogHandler.errorDialog(requireContext(), messaage)
    }

}
