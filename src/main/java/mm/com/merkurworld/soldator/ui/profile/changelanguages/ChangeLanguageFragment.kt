/*
 * Lets the user choose an app language from a dropdown, save it, and then restart into the main
 * screen once the view model reports completion. setupDropdown fills the dropdown from the view
 * model and wires the save button. A save click logs the change, saves the chosen code and shows
 * progress. The uiState observer acts only on PartnerLoadingDone, where it hides progress and
 * relaunches.
 */
package mm.com.merkurworld.soldator.ui.profile.changelanguages

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.asLiveData
import com.soldator.core.extensions.launchActivity
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.Analytics
import mm.com.merkurworld.soldator.analytics.ScreenNames
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseActivity
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentChangeLanguageBinding
import mm.com.merkurworld.soldator.ui.MainContentActivity
import mm.com.merkurworld.soldator.ui.profile.ChangeLanguageViewModel
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeLanguageFragment : BaseFragment(
    R.layout.fragment_change_language,
    ScreenTitles.LANGUAGE,
    false
) {

    private val binding by viewBinding(FragmentChangeLanguageBinding::bind)
    private val viewModel by viewModel<ChangeLanguageViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupDropdown()

        // asLiveData bound to viewLifecycleOwner stops delivering states once the view is
        // destroyed; Error, None and any other state are ignored.
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                ChangeLanguageViewModel.ChangeLanguageState.Error -> {

                }
                ChangeLanguageViewModel.ChangeLanguageState.None -> {

                }
                ChangeLanguageViewModel.ChangeLanguageState.PartnerLoadingDone -> {
                    (activity as? BaseActivity)?.showProgress(false)
                    // finishAffinity closes this activity and those below it in the task before
                    // MainContentActivity starts, so Back does not return to them.
                    activity?.finishAffinity()
                    activity?.launchActivity(Intent(activity, MainContentActivity::class.java))
                }
                else -> {

                }
            }
        }

    }

    private fun setupDropdown() {
        // Save stays disabled and dimmed until a language is picked through the dropdown callback
        // below.
        binding.saveLanguage.isEnabled = false
        binding.saveLanguage.alpha = 0.5f

        val languageList = viewModel.getLanguageListForCountry(requireContext())

        // The current language is preselected before the list is submitted.
        binding.countryDropdown.setSelection(viewModel.getCurrentLanguage(requireContext()))

        val languageAdapter = LanguageAdapter()

        binding.countryDropdown.setAdapter(languageAdapter) { country ->
            binding.countryDropdown.setSelection(country.name)

            binding.saveLanguage.isEnabled = true
            binding.saveLanguage.alpha = 1f
            // Each pick replaces the click listener, so a tap saves only the most recently chosen
            // code.
            binding.saveLanguage.setOnClickListener {
                viewModel.logChangeLanguage()
                viewModel.saveLanguage(country.code)
                (activity as? BaseActivity)?.showProgress(true)
            }
        }
        languageAdapter.submitList(languageList)
    }

    override fun onResume() {
        super.onResume()
        Analytics.logScreen(ScreenNames.CHANGE_LANGUAGE)
    }
}
