/*
 * Shows the eCommunication page inside a WebView. When the view is created, the fragment asks the
 * injected ECommunicationViewModel for the URL of the chosen country, then loads that URL into the
 * WebView. It also gives the WebView a transparent background and turns on JavaScript.
 */
package mm.com.merkurworld.soldator.ui.profile.ecommunication

import android.os.Bundle
import android.view.View
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentEcommunicationBinding
import mm.com.merkurworld.soldator.ui.auth.register.ECommunicationViewModel
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.android.ext.android.inject

class EccomInfoProfileFragment : BaseFragment(
    R.layout.fragment_ecommunication,
    ScreenTitles.ECOMUNICATION
) {

    /**
     * The binding is tied to the fragment's view, so it is read only from onViewCreated onward.
     */
    private val binding: FragmentEcommunicationBinding by viewBinding(FragmentEcommunicationBinding::bind)
    private val viewModel: ECommunicationViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transparent color lets the layout behind the WebView show through instead of the
        // WebView's own background.
        binding.webViewEcomunication.setBackgroundColor(requireContext().getColor(R.color.transparent))
        val ecommUrl = viewModel.getUrlForChosenCountry()
        binding.webViewEcomunication.loadUrl(ecommUrl)
        binding.webViewEcomunication.settings.javaScriptEnabled = true

    }
}
