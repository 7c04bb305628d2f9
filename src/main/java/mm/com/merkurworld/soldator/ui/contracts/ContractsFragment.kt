/*
 * Shows the user's contracts in a list and opens the details screen for a tapped row. On view
 * creation it wires the controller's click callback to navigation and attaches the controller to
 * the recycler view. It then starts observing the view model's state, and only after that asks the
 * view model to fetch. Fetched lists are wrapped in a Container and pushed to the controller;
 * other states leave the list untouched.
 */
package mm.com.merkurworld.soldator.ui.contracts

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.Analytics
import mm.com.merkurworld.soldator.analytics.ScreenNames
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentContractsBinding
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContractsFragment : BaseFragment(R.layout.fragment_contracts, ScreenTitles.CONTRACTS, true) {

    private val binding: FragmentContractsBinding by viewBinding(FragmentContractsBinding::bind)
    private val contractsViewModel: ContractsViewModel by viewModel()

    /**
     * Created once per fragment instance, so it outlives each view and is attached again on every
     * onViewCreated.
     */
    private val controller = ContractsListController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The item's contractNumber is sent as the "contractNumber" argument to the
        // details screen.
        controller.navItemClicked = { clickedItem ->
            findNavController().navigateSafe(
                R.id.contractsFragment,
                R.id.action_contractsFragment_to_contractDetailsFragment,
                bundleOf(
                    "contractNumber" to clickedItem.contractNumber
                )
            )
        }



        with(binding) {
            recyclerView.addItemDecoration(MarginItemDecoration(requireContext()))
            recyclerView.setController(controller)
        }

        // Converted to LiveData and tied to the view lifecycle, so updates stop when the view is
        // destroyed.
        contractsViewModel.uiState.asLiveData().observe(viewLifecycleOwner) { state ->
            if (state != ContractsViewModel.ContractsUIStates.None && state != ContractsViewModel.ContractsUIStates.ContractsFetchInProgress) {

                when (state) {
                    is ContractsViewModel.ContractsUIStates.ContractsFetched -> {
                        controller.setData(Container(state.list))
                    }
                    is ContractsViewModel.ContractsUIStates.ContractsFetchFailed -> {}
                    else -> {}
                }

            }
        }

        // Runs each time the view is created, so returning to this screen fetches again.
        contractsViewModel.fetchContracts()
    }

    override fun onResume() {
        super.onResume()
        Analytics.logScreen(ScreenNames.CONTRACTS)
    }

}
