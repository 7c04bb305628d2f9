/*
 * Lets the user pick a contract from a list, then routes to the next step of the claim flow.
 * Contracts come from ContractsViewModel's uiState flow, which is observed as LiveData and pushed
 * into the list controller on ContractsFetched. A tap stores the contract number in the shared
 * InsuranceViewModel, then asks whether the contract has insured persons. If it does, the user
 * goes to person choice; otherwise the user's own profile is copied into the shared model and they
 * go to claim choice.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.choosers

import android.os.Bundle
import android.view.View

import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController

import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentContractChoiceBinding
import mm.com.merkurworld.soldator.ui.contracts.Container
import mm.com.merkurworld.soldator.ui.contracts.ContractsListController
import mm.com.merkurworld.soldator.ui.contracts.ContractsViewModel
import mm.com.merkurworld.soldator.ui.contracts.MarginItemDecoration
import mm.com.merkurworld.soldator.ui.insurance.InsuranceViewModel
import mm.com.merkurworld.soldator.utils.extenions.viewBinding

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContractChoiceFragment : BaseFragment(R.layout.fragment_contract_choice, ScreenTitles.CONTRACTS){
     private val binding by viewBinding(FragmentContractChoiceBinding::bind)

     /**
      * Scoped beyond this fragment, so the contract and person values set here stay available
      * after this screen's own view model is gone.
      */
     val sharedViewModel by sharedViewModel<InsuranceViewModel>()
     val contractsViewModel: ContractsViewModel by viewModel()
     /**
      * Created once per fragment instance, not per view: it is re-attached to the recycler view
      * and gets a new click handler on each onViewCreated.
      */
     private val controller = ContractsListController()
     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
          super.onViewCreated(view, savedInstanceState)
          // The contract number is stored before the asynchronous check, so it is already set
          // whichever branch follows.
          controller.navItemClicked = { contract ->
               sharedViewModel.chossenContract = contract.contractNumber
               contractsViewModel.haveInsuredPersons(contract.contractNumber){ haveInsuredPersons ->
                    if(haveInsuredPersons == true){
                         findNavController().navigateSafe(
                                        R.id.contractChoiceFragment,
                              R.id.action_contractChoiceFragment_to_personChoiceFragment
                         )
                    }else{
                         // Reached when the check gives false or null, because of the == true
                         // test; if the profile comes back null, nothing is stored and no
                         // navigation happens.
                         contractsViewModel.userProfile {
                              it?.let { profile ->
                                   sharedViewModel.personInvolvedName = profile.firstName
                                   sharedViewModel.personInvolvedSurname = profile.lastName
                                   sharedViewModel.personInvolvedNr = profile.partner

                                   findNavController().navigateSafe(
                                        R.id.contractChoiceFragment,
                                        R.id.action_contractChoiceFragment_to_choiceClaimFragment
                                   )

                              }

                         }
                    }
               }

          }
          binding.recyclerView.addItemDecoration(
               MarginItemDecoration(requireContext())
          )
          binding.recyclerView.setController(controller)
          // Bound to viewLifecycleOwner, so observation stops with the view. The None, in-progress
          // and failed states leave the controller's current data unchanged.
          contractsViewModel.uiState.asLiveData().observe(viewLifecycleOwner) { state ->
               when (state) {

                    is ContractsViewModel.ContractsUIStates.None ->{

                    }
                    is ContractsViewModel.ContractsUIStates.ContractsFetchInProgress -> {

                    }
                    is ContractsViewModel.ContractsUIStates.ContractsFetched -> {
                         controller.setData(Container(state.list))
                    }
                    is ContractsViewModel.ContractsUIStates.ContractsFetchFailed -> {

                    }
               }
          }

          // Called after the observer is registered, and again each time the view is recreated.
          contractsViewModel.fetchContracts()
     }



}
