/*
 * Shows the about-us screen by asking the view model to load its data as soon as the view exists,
 * then observing the results. The response fills the phone, email, site and HTML about text from
 * the first entry of the returned list. One-shot events toggle the host activity's progress
 * indicator or show an error dialog for no internet or a general failure. Screen analytics are
 * logged on every resume.
 */
package mm.com.merkurworld.soldator.ui.profile

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.Analytics
import mm.com.merkurworld.soldator.analytics.ScreenNames
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentAboutUsBinding
import mm.com.merkurworld.soldator.ui.MainContentActivity
import mm.com.merkurworld.soldator.utils.EventObserver
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutUsFragment : BaseFragment(R.layout.fragment_about_us, ScreenTitles.ABOUTUS, false) {

    private val binding:FragmentAboutUsBinding by viewBinding(FragmentAboutUsBinding::bind)
    private val aboutUsViewModel: AboutUsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load is requested before the observers attach; LiveData still hands its latest value
        // to an observer added afterwards.
        aboutUsViewModel.getAboutUs()
        observeLiveData()
        aboutUsViewModel.noInternet.observe(viewLifecycleOwner, EventObserver { noInternet ->
            if (noInternet) {
                dialogHandler.errorDialog(requireContext(), getString(R.string.alert_message_no_internet))
            }
        })
        aboutUsViewModel.generalError.observe(viewLifecycleOwner, EventObserver { generalError ->
            if (generalError) {
                dialogHandler.errorDialog(requireContext(), getString(R.string.message_general_error))
            }
        })
    }

    private fun observeLiveData() {
        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so binding is
        // never touched after the view is destroyed.
        aboutUsViewModel.ldAboutUsResponse.observe(viewLifecycleOwner) {
            it?.let {
                // Only the first list entry is displayed, and a null response is skipped by the
                // let.
                binding.tvPhoneNumber.text = it[0].phone
                binding.tvMerkurEmail.text = it[0].email
                binding.tvMerkurSite.text = it[0].url

                // The flags overload of Html.fromHtml exists from API 24, so older devices use the
                // single-argument form instead.
                if (Build.VERSION.SDK_INT >= 24) {
                    binding.tvAboutUs.text =
                        Html.fromHtml(it[0].about, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    binding.tvAboutUs.text = Html.fromHtml(it[0].about)
                }
            }
        }
        // The cast requires this fragment to be hosted by MainContentActivity.
        aboutUsViewModel.loading.observe(viewLifecycleOwner, EventObserver { showLoading ->
            (activity as MainContentActivity).showProgress(showLoading)
        })
    }




    /**
     * Logging here rather than once in onViewCreated counts every return to the screen.
     */
    override fun onResume() {
        super.onResume()
        Analytics.logScreen(ScreenNames.ABOUT_US)
    }
}
