/*
 * Shows the privacy policy, or the terms when the "screen_name" argument asks for them, in a
 * WebView. The fragment picks a path template, puts the current version from ConditionsManager
 * into it, and asks the view model for the address for the chosen country. The title also switches
 * to the terms title when the terms are shown.
 */
package mm.com.merkurworld.soldator.ui.profile

import android.os.Bundle
import android.view.View
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.app_logic.ConditionsManager
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentProfilePrivacyPolicyAndTermsBinding
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The privacy policy or the terms of use of the chosen country, in their current versions; the
 * argument "screen_name" ("Privacy Police" or "Terms & Conditions") says which.
 */
class ProfilePrivacyPolicyTermsFragment : BaseFragment(
    R.layout.fragment_profile_privacy_policy_and_terms,
    ScreenTitles.PRIVACY
) {

    private val binding by viewBinding(FragmentProfilePrivacyPolicyAndTermsBinding::bind)
    private val viewModel: PrivacyPolicyTermsViewModel by viewModel()
    private val conditionsManager: ConditionsManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any other value, including a missing argument, selects the privacy policy.
        val terms = arguments?.getString("screen_name") == "Terms & Conditions"
        val part = if (terms) {
            "disclaimer/2020/nutzungsbedingungen_android_v\$.html".replace("$", conditionsManager.currentTCversion())
        } else {
            "disclaimer/2020/datenschutzerklarung_v\$.html".replace("$", conditionsManager.currentPPversion())
        }
        binding.webViewProfilePrivacyPolicyAndTerms.loadUrl(viewModel.getUrlForChosenCountry(part))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The constructor sets the privacy title, so only the terms case needs to change it.
        if (arguments?.getString("screen_name") == "Terms & Conditions") setTopBarTitle(ScreenTitles.TERMS)
    }
}
