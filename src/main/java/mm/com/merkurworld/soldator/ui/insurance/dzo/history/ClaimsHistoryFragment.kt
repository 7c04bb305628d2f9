/*
 * Shows the claim history for the insurance types the user has enabled, and lets them switch type
 * and open an entry. onViewCreated attaches HistoryAdapter to the RecyclerView, asks the shared
 * InsuranceViewModel for the enabled flags and observes its uiState. A ClaimsEnabled state reaches
 * claimsSet, which picks a default type, labels the selector and asks HistoryListViewModel for
 * that type's history. The HistoryList state then fills the adapter, and picking another type
 * repeats the fetch.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.history

import android.os.Bundle
import android.view.View

import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.Analytics
import mm.com.merkurworld.soldator.analytics.ScreenNames
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.ClaimsHistoryBinding
import mm.com.merkurworld.soldator.ui.MainContentActivity
import mm.com.merkurworld.soldator.ui.insurance.InsuranceViewModel
import mm.com.merkurworld.soldator.ui.insurance.dzo.ClaimOptions
import mm.com.merkurworld.soldator.utils.EventObserver
import mm.com.merkurworld.soldator.utils.extenions.viewBinding

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ClaimsHistoryFragment : BaseFragment(
    R.layout.claims_history,
    ScreenTitles.CLAIM_HISTORY
) {

    private val binding by viewBinding(ClaimsHistoryBinding::bind)
    /**
     * Nullable because it is only built in onViewCreated, so later uses go through safe calls.
     */
    private var historyAdapter: HistoryAdapter? = null

    private val sharedViewModel: InsuranceViewModel by sharedViewModel()
    private val viewModel: HistoryListViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvHistoryList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Created and attached before the observers below, so a submitted list always finds this
        // adapter.
        historyAdapter = HistoryAdapter(sharedViewModel.isSouthTyrol())
        binding.rvHistoryList.adapter = historyAdapter
        // Sends the clicked item's id under the "docId" key to the historyInfo2 destination.
        historyAdapter?.onItemClick = {
            val bundle = Bundle()
            bundle.putInt("docId", it.id)
            findNavController().navigateSafe(
                R.id.claimsHistoryCroatia2,
                R.id.action_claimsHistoryCroatia2_to_historyInfo2,
                bundle
            )
        }

        // Requested before observing uiState; only the ClaimsEnabled branch below acts, and the
        // other states are ignored here.
        sharedViewModel.claimsEnabled()
        sharedViewModel.uiState.asLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is InsuranceViewModel.InsuranceUIStates.ClaimsEnabled -> claimsSet(state.dzo, state.dod)
                is InsuranceViewModel.InsuranceUIStates.DodData -> {}
                is InsuranceViewModel.InsuranceUIStates.DzoData -> {}
                InsuranceViewModel.InsuranceUIStates.None -> {}
            }
        }


        // The cast assumes this fragment is hosted by MainContentActivity.
        viewModel.loading.observe(viewLifecycleOwner, EventObserver {
            (activity as MainContentActivity).showProgress(it)
        })

        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is HistoryListViewModel.HistoryListUIState.HistoryList -> {
                    // Each getHistory call, from claimsSet or from the selector, ends up replacing
                    // the list here.
                    historyAdapter?.submitList(state.newList)

                }
                is HistoryListViewModel.HistoryListUIState.None -> {
                }
            }
        }
    }

    /**
     * Both flags true selects DZO. DOD alone is labelled health_insurance in South Tyrol and
     * additional_healt_insurance elsewhere. With both false, nothing is selected or fetched, but
     * the selector is still set up with no options.
     */
    private fun claimsSet(dzo: Boolean, dod: Boolean) {
        if (dod && dzo) {
            binding.clSelectedInbox.setSelection(getString(R.string.bonus_healt_insurance))
            viewModel.getHistory(ClaimOptions.DZO.type)
        } else if (dod) {
            if (sharedViewModel.isSouthTyrol()) {
                binding.clSelectedInbox.setSelection(getString(R.string.health_insurance))
            } else {
                binding.clSelectedInbox.setSelection(getString(R.string.additional_healt_insurance))
            }
            viewModel.getHistory(ClaimOptions.DOD.type)
        } else if (dzo) {
            binding.clSelectedInbox.setSelection(getString(R.string.bonus_healt_insurance))
            viewModel.getHistory(ClaimOptions.DZO.type)
        }

        optionsSelectSetup(dzo, dod)
    }

    private fun optionsSelectSetup(dzo: Boolean, dod: Boolean) {
        val availableList = arrayListOf(ClaimOptions.DZO, ClaimOptions.DOD)


        // Follows the same flags as claimsSet, with DZO listed first. For example, dzo=false and
        // dod=true gives [DOD].
        val availableList_ = when {
            dod && dzo -> arrayListOf(ClaimOptions.DZO, ClaimOptions.DOD)
            dod -> arrayListOf(ClaimOptions.DOD)
            dzo -> arrayListOf(ClaimOptions.DZO)
            else -> listOf()
        }

        val adapter = OptionsClaimsAdapter(availableList_)

        // Each pick relabels the selector and reloads history for that option's type.
        binding.clSelectedInbox.setHistoryAdapter(adapter) {
            binding.clSelectedInbox.setSelection(getNameFromStrings(it))
            viewModel.getHistory(it.type)
        }
    }

    /**
     * DOD maps to additional_healt_insurance here without checking isSouthTyrol.
     */
    private fun getNameFromStrings(type: ClaimOptions): String {
        return when (type) {
            ClaimOptions.DZO -> {
                getString(R.string.bonus_healt_insurance)
            }
            ClaimOptions.DOD -> {
                getString(R.string.additional_healt_insurance)
            }
            else -> {
                ""
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs it again.
        Analytics.logScreen(ScreenNames.CLAIM_HISTORY_LIST)
    }
}
