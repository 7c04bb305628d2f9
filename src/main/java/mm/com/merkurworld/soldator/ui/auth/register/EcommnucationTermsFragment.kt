/*
 * Shows the consent text in a web view and sends the user on to registration, with the decision as
 * a navigation argument. The view model observes the fragment lifecycle and emits UI states: first
 * a prepared URL to load, then permission to enable the accept button once the web view reports
 * that its bottom was reached. Both buttons call toRegister, which informs the view model before
 * navigating.
 */
package mm.com.merkurworld.soldator.ui.auth.register

import android.os.Bundle
import android.view.View
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentEcommnucationTermsBinding
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The e-communication consent of the registration (Croatia, South Tyrol): accepting, once read to
 * the end, or declining both lead to the form, which carries the choice.
 */
class EcommnucationTermsFragment : BaseFragment(
    R.layout.fragment_ecommnucation_terms,
    ScreenTitles.ECOMUNICATION
) {

    /**
     * Binds to the view that BaseFragment inflated from the layout id, rather than inflating a
     * second tree.
     */
    private val binding by viewBinding(FragmentEcommnucationTermsBinding::bind)
    private val viewModel: EcommunicationTermsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)
        // Disabled on every view creation; only an EnableAccept state turns it on again.
        binding.tvPrivacyAcceptRegister.isEnabled = false
        binding.wVEcomunicationTextRegister.onBottomReached = { viewModel.enableAccept() }

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and the
        // binding is no longer valid.
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is EcommunicationTermsViewModel.EcommTermsUIState.UrlPrepared ->
                    binding.wVEcomunicationTextRegister.loadUrl(state.url)
                EcommunicationTermsViewModel.EcommTermsUIState.EnableAccept ->
                    binding.tvPrivacyAcceptRegister.isEnabled = true
                EcommunicationTermsViewModel.EcommTermsUIState.None -> {
                }
            }
        }

        binding.tvPrivacyAcceptRegister.setOnClickListener { toRegister(true) }
        binding.tvPrivacyBackRegister.setOnClickListener { toRegister(false) }
    }

    private fun toRegister(eCommAccept: Boolean) {
        // Runs before navigate, on accept and decline alike.
        viewModel.nextScreenRedirection()
        findNavController().navigate(
            EcommnucationTermsFragmentDirections.actionEcommnucationTermsFragmentToRegisterFragment(eCommAccept)
        )
    }
}
