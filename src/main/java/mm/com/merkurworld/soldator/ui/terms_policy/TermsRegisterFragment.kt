/*
 * Shows the terms of use as the first registration step, or read-only when hideButtons is set. The
 * view model, added as a lifecycle observer, publishes UrlPrepared, which loads the page into the
 * CustomWebView. EnableAccept follows from the bottom callback calling enableAccept. AppStart,
 * which follows onTermsAccepted, moves on. The accept click does not navigate by itself; the move
 * to the privacy policy happens only when AppStart arrives.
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
import mm.com.merkurworld.soldator.databinding.FragmentTermsBinding
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * First step of the registration: the terms of use, accepted once read to the end, then the
 * privacy policy.
 */
class TermsRegisterFragment : BaseFragment(R.layout.fragment_terms, ScreenTitles.TERMS) {

    private val binding by viewBinding(FragmentTermsBinding::bind)
    private val viewModel: TermsViewModel by viewModel()
    private val args: TermsRegisterFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model loads the link for the country on every resume.
        lifecycle.addObserver(viewModel)
        // Opened only to be read, the terms ask for nothing.
        if (args.hideButtons) {
            // With both buttons hidden, a read-only visit shows no accept or cancel control.
            binding.tvTermsAccept.visibility = View.GONE
            binding.tvTermsCancel.visibility = View.GONE
        }
        // The button is disabled again on every view creation, and only the EnableAccept branch
        // turns it on.
        binding.tvTermsAccept.isEnabled = false
        binding.wvTerms.onBottomReached = { viewModel.enableAccept() }

        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is TermsViewModel.TermsUIState.UrlPrepared -> binding.wvTerms.loadUrl(state.url)
                TermsViewModel.TermsUIState.EnableAccept -> binding.tvTermsAccept.isEnabled = true
                TermsViewModel.TermsUIState.AppStart -> {
                    // This is called before the navigation, while this destination is still
                    // current.
                    viewModel.nextScreenRedirection()
                    findNavController().navigate(TermsRegisterFragmentDirections.actionTermsFragmentToPrivacyPolicyFragment())
                }
                TermsViewModel.TermsUIState.None -> {
                }
            }
        }

        binding.tvTermsAccept.setOnClickListener { viewModel.onTermsAccepted() }
        // Cancel pops this step off the back stack.
        binding.tvTermsCancel.setOnClickListener { findNavController().popBackStack() }
    }
}
