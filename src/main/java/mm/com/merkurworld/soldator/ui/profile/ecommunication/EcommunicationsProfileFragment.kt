/*
 * Shows the e-communication terms in a CustomWebView and allows acceptance only after the reader
 * reaches the end of the page. The view model is added as a lifecycle observer and supplies the
 * page address through its UI state. The web view's bottom callback goes to the view model, and
 * only the EnableAccept state turns the accept button on. Accepting calls nextScreenRedirection
 * and then opens the profile with isEcommAccepted set to true. Back leaves through navigateUp and
 * passes no such argument.
 */
package mm.com.merkurworld.soldator.ui.profile.ecommunication

import android.os.Bundle
import android.view.View
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentEcommunicationsProfileBinding
import mm.com.merkurworld.soldator.ui.profile.ecommunication.EcommProfileViewModel.EcommDialogUIState
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The e-communication terms, reached from the profile's switch: accepting them (possible once the
 * page is read to its end) returns to the profile with the consent given.
 */
class EcommunicationsProfileFragment : BaseFragment(
    R.layout.fragment_ecommunications_profile,
    ScreenTitles.ECOMUNICATION
) {

    private val binding by viewBinding(FragmentEcommunicationsProfileBinding::bind)
    private val viewModel: EcommProfileViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page address is prepared on every resume.
        lifecycle.addObserver(viewModel)
        // The button starts disabled every time the view is created, and the EnableAccept branch
        // below is the only line that enables it.
        binding.tvPrivacyAccept.isEnabled = false
        // This fires on every scroll event that ends at the bottom, so enableAccept can run many
        // times in one reading.
        binding.wVEcomunicationText.onBottomReached = { viewModel.enableAccept() }
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is EcommDialogUIState.UrlPrepared -> binding.wVEcomunicationText.loadUrl(state.url)
                EcommDialogUIState.EnableAccept -> binding.tvPrivacyAccept.isEnabled = true
                EcommDialogUIState.None -> Unit
            }
        }
        binding.tvPrivacyAccept.setOnClickListener {
            // This runs before navigate, while this fragment is still the current destination.
            viewModel.nextScreenRedirection()
            findNavController().navigate(
                EcommunicationsProfileFragmentDirections.actionEcommunicationsProfileFragmentToProfileFragment(isEcommAccepted = true)
            )
        }
        binding.tvPrivacyBack.setOnClickListener { findNavController().navigateUp() }
    }
}
