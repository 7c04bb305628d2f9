/*
 * Hosts the country selection step and turns the view model's streams into progress display, error
 * dialogs and navigation. The UI state drives the flow. InitList sets up the dropdown, and picking
 * a country enables the Next button, whose tap asks the view model to authorize. AuthorizedOnMunir
 * starts a document sync. CountrySelected and GoNext hand control to the ActivityDispatcher. The
 * view model is registered as a lifecycle observer before any stream is observed.
 */
package mm.com.merkurworld.soldator.ui.select_country

import android.os.Bundle
import android.view.View

import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.launch

import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.Analytics
import mm.com.merkurworld.soldator.analytics.ScreenNames
import mm.com.merkurworld.soldator.app_logic.ActivityDispatcher
import mm.com.merkurworld.soldator.baseui.BaseActivity
import mm.com.merkurworld.soldator.constants.CountriesConstants
import mm.com.merkurworld.soldator.databinding.ActivitySelectCountryBinding
import mm.com.merkurworld.soldator.ui.custom.CountriesAdapter
import mm.com.merkurworld.soldator.utils.EventObserver

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectCountryActivity : BaseActivity() {

    /**
     * Lazy without locking, so the first read must happen on the main thread, as it does in
     * setContentView.
     */
    private val binding: ActivitySelectCountryBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySelectCountryBinding.inflate(layoutInflater)
    }

    private val viewModel: SelectCountryViewModel by viewModel()
    internal val dispatcher: ActivityDispatcher by inject()

    override fun showProgress(show: Boolean) {
        // INVISIBLE rather than GONE keeps the indicator's layout space while it is hidden.
        binding.progress.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        lifecycle.addObserver(viewModel)

        viewModel.loading.observe(this, EventObserver {
            showProgress(it)
        })

        // asLiveData ties the flow's collection to this activity's lifecycle, so states are
        // handled only while the activity is at least started.
        viewModel.uiState.asLiveData().observe(this) {
            when (it) {
                is SelectCountryViewModel.LatestActivityUiState.InitList -> {
                    initCountrySelection()
                }
                is SelectCountryViewModel.LatestActivityUiState.CountrySelected -> {
                    // The dispatch runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed first.
                    lifecycleScope.launch {
                        dispatcher.checkAndDispatch(this@SelectCountryActivity)
                    }
                }
                is SelectCountryViewModel.LatestActivityUiState.None -> {}
                is SelectCountryViewModel.LatestActivityUiState.GoNext -> {
                    // Unlike CountrySelected, GoNext passes an onSelectCountry flag set to true to
                    // the dispatcher.
                    val flag = ActivityDispatcher.IntentFlag("onSelectCountry", true)
                    lifecycleScope.launch {
                        dispatcher.checkAndDispatch(this@SelectCountryActivity, flag)
                    }
                }
                is SelectCountryViewModel.LatestActivityUiState.AuthorizedOnMunir -> {
                    viewModel.syncDocuments()
                }
            }
        }
        viewModel.noInternet.observe(this, EventObserver {
            // A dialog appears only for a true event; false values are ignored.
            if (it) dialogHandler.errorDialog(
                this@SelectCountryActivity,
                getString(R.string.alert_message_no_internet)
            )
        })
        viewModel.generalError.observe(this, EventObserver {
            if (it) dialogHandler.errorDialog(
                this@SelectCountryActivity,
                getString(R.string.message_general_error)
            )
        })
    }

    override fun onResume() {
        super.onResume()
        Analytics.logScreen(ScreenNames.SELECT_COUNTRY)
    }

    private fun initCountrySelection() {
        binding.tvNextStep.apply {
            // Next starts disabled and only becomes enabled in the dropdown's selection callback,
            // so authorization cannot be requested before a country is chosen.
            this.isEnabled = false
            this.setOnClickListener {
                viewModel.authorizeOnMunir()
            }
        }

        binding.countryDropdown.setSelection(getString(R.string.label_text_select_country))
        binding.countryDropdown.setAdapter(
            CountriesAdapter(
                R.layout.dropdown_item_country,
                CountriesConstants.countryList
            )
        ) {
            // Each selection runs these steps in order: it enables Next at full opacity, shows the
            // chosen country's name, stores its language and logs an app open.
            binding.tvNextStep.apply {
                this.isEnabled = true
                this.alpha = 1F
            }
            binding.countryDropdown.setSelection(getString(it.stringResouceName))
            viewModel.setLanguage(it)
            viewModel.logAppOpen()
        }
    }
}
