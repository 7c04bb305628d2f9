/*
 * Shows the eCommunication document for the stored country in a web view once the view is created.
 * The view model supplies the address. When no country is stored it supplies an empty string, and
 * that string is still passed to loadUrl.
 */
package mm.com.merkurworld.soldator.ui.auth.register

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentEcommunicationBinding
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.android.ext.android.inject

class ECommunicationInfoFragment : BaseFragment(
        R.layout.fragment_ecommunication,
        ScreenTitles.ECOMUNICATION) {

    private val binding by viewBinding(FragmentEcommunicationBinding::bind)
    private val viewModel: ECommunicationViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent web view lets the layout behind it show through the page.
        binding.webViewEcomunication.setBackgroundColor(requireContext().getColor(R.color.transparent))
        binding.webViewEcomunication.loadUrl(viewModel.getUrlForChosenCountry())
        binding.webViewEcomunication.settings.javaScriptEnabled = true
        binding.webViewEcomunication.settings.cacheMode = WebSettings.LOAD_NO_CACHE
    }
}
