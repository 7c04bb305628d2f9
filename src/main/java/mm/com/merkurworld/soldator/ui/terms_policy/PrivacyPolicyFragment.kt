/*
 * Shows the privacy policy in a CustomWebView during registration, or read-only when justBack is
 * set. The view model is added as a lifecycle observer and publishes the URL first. Its
 * EnableAccept state comes later, and the web view's bottom callback leads there through
 * enableAccept. The accept click asks the view model about the selected country and picks one of
 * two generated directions. Back pops this destination off the back stack.
 */
package mm.com.merkurworld.soldator.ui.terms_policy

import android.os.Bundle
import android.view.View
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentPrivacyPolicyBinding
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Second step of the registration: the privacy policy, accepted once read to the end, then the
 * e-communication consent where the country asks for it, else the form.
 */
class PrivacyPolicyFragment : BaseFragment(R.layout.fragment_privacy_policy, ScreenTitles.PRIVACY) {

    private val binding by viewBinding(FragmentPrivacyPolicyBinding::bind)
    private val viewModel: PrivacyViewModel by viewModel()
    private val args: PrivacyPolicyFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)
        // Opened only to be read, the policy offers just the way back.
        if (args.justBack) {
            // The button is hidden rather than removed, so the rest of the setup still runs and
            // the web view still reports the bottom.
            binding.tvPrivacyAccept.visibility = View.GONE
        }
        // The button is disabled even when hidden, and only the EnableAccept branch below enables
        // it.
        binding.tvPrivacyAccept.isEnabled = false
        binding.wvPrivacyPolicy.onBottomReached = { viewModel.enableAccept() }

        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is PrivacyViewModel.PrivacyUIStates.UrlPrepared -> binding.wvPrivacyPolicy.loadUrl(state.url)
                PrivacyViewModel.PrivacyUIStates.EnableAccept -> binding.tvPrivacyAccept.isEnabled = true
                // None leaves the screen as it is.
                PrivacyViewModel.PrivacyUIStates.None -> {
                }
            }
        }

        binding.tvPrivacyAccept.setOnClickListener {
            // Only Croatia and South Tyrol ask for the e-communication consent.
            val action = if (viewModel.isCroatiaCheck() || viewModel.isSouthTyrol()) {
                PrivacyPolicyFragmentDirections.actionPrivacyPolicyFragmentToEcommnucationTermsFragment()
            } else {
                PrivacyPolicyFragmentDirections.actionPrivacyPolicyFragmentToRegisterFragment()
            }
            findNavController().navigate(action)
        }
        // Pops this destination without accepting the policy.
        binding.tvPrivacyBack.setOnClickListener { findNavController().popBackStack() }
    }
}
