/*
 * Shows the terms of use after a login and passes acceptance to the view model. The view model
 * reports progress through one-shot loading events and signals success with the AppStart state.
 * This screen installs no bottom callback and never disables the accept button, so the terms can
 * be accepted at once. On AppStart the fragment runs nextScreenRedirection, finishes every
 * activity of the task and starts MainContentActivity.
 */
package mm.com.merkurworld.soldator.ui.terms_policy

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.soldator.core.extensions.launchActivity
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentTermsBinding
import mm.com.merkurworld.soldator.ui.MainContentActivity
import mm.com.merkurworld.soldator.ui.auth.AuthActivity
import mm.com.merkurworld.soldator.utils.EventObserver
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The terms of use after a password login: accepting them saves the device profile on the country
 * host and enters the app.
 */
class TermsOneTimeFragment : BaseFragment(R.layout.fragment_terms, ScreenTitles.TERMS) {

    private val binding by viewBinding(FragmentTermsBinding::bind)
    private val viewModel: TermsOneTimeViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)
        // EventObserver passes each loading value only once, so a handled value is not shown again
        // when the view is recreated. The cast requires the fragment to be hosted by AuthActivity.
        viewModel.loading.observe(viewLifecycleOwner, EventObserver { loading ->
            (activity as AuthActivity).showProgress(loading)
        })

        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is TermsOneTimeViewModel.TermsUIState.UrlPrepared -> binding.wvTerms.loadUrl(state.url)
                TermsOneTimeViewModel.TermsUIState.AppStart -> {
                    // This is called before the activities are finished, while the fragment is
                    // still attached.
                    viewModel.nextScreenRedirection()
                    // Clears the auth task so back does not return to the terms.
                    activity?.finishAffinity()
                    activity?.launchActivity(Intent(requireContext(), MainContentActivity::class.java))
                }
                TermsOneTimeViewModel.TermsUIState.None -> {
                }
            }
        }

        // Accepting only notifies the view model, and leaving the screen waits for the AppStart
        // state.
        binding.tvTermsAccept.setOnClickListener { viewModel.onTermsAccepted() }
        // Pops this screen off the back stack without accepting.
        binding.tvTermsCancel.setOnClickListener { findNavController().popBackStack() }
    }
}
