/*
 * Shows the persons tied to the chosen contract and passes the picked one on to the claim choice
 * screen. On view creation it wires the controller's click callback, attaches the controller to
 * the list and observes the fetch state, and only then starts the fetch. A fetched list of exactly
 * one person skips the choice and navigates at once, while other lists go to the controller for
 * display. Both the tap path and the single-person path clear the UI state, copy name, surname and
 * number into the activity-shared view model and navigate with the same action.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.choosers

import android.os.Bundle
import android.view.View
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentPersonChoiceBinding
import mm.com.merkurworld.soldator.ui.contracts.MarginItemDecoration
import mm.com.merkurworld.soldator.ui.insurance.InsuranceViewModel
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PersonChoiceFragment : BaseFragment( R.layout.fragment_person_choice , ScreenTitles.PERSONS ) {

    private val binding by viewBinding( FragmentPersonChoiceBinding::bind )

    /**
     * Activity-scoped, so the person copied here is still readable on the next screen.
     */
    private val sharedViewModel by sharedViewModel<InsuranceViewModel>()
    private val personViewModel by viewModel<PersonChoiceViewModel>()

    /**
     * Created with the fragment, so it is reused whenever the view is recreated.
     */
    private val controller = InsuredPersonController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.navItemClicked = {

            personViewModel.clearUIstate()
            sharedViewModel.personInvolvedName = it.personInvolvedName
            sharedViewModel.personInvolvedSurname = it.personInvolvedSurname
            sharedViewModel.personInvolvedNr = it.personInvolvedNr

             findNavController().navigateSafe(
                 R.id.personChoiceFragment,
                 R.id.action_personChoiceFragment_to_choiceClaimFragment
             )

        }

        binding.recyclerView.apply {
            addItemDecoration( MarginItemDecoration(requireContext()) )
            setController( controller )
        }
        personViewModel.uiState.asLiveData().observe( viewLifecycleOwner ){
            when( it ){

                is PersonChoiceUIStates.PersonFetched ->{
                    // a single person needs no choice, go straight on
                    if( it.list.size == 1 ) {
                        personViewModel.clearUIstate()
                        val item = it.list[0]
                        sharedViewModel.personInvolvedName = item.personInvolvedName
                        sharedViewModel.personInvolvedSurname = item.personInvolvedSurname
                        sharedViewModel.personInvolvedNr = item.personInvolvedNr

                        findNavController().navigateSafe(
                            R.id.personChoiceFragment,
                            R.id.action_personChoiceFragment_to_choiceClaimFragment,
                        )
                    }
                    else controller.setData( PersonContainer(it.list) )
                }

                is PersonChoiceUIStates.PersonFetchFailed  ->{}
                // Failure and progress states change nothing, and the list keeps whatever it last
                // showed.
                PersonChoiceUIStates.PersonFetchInProgress  ->{}
                PersonChoiceUIStates.None  ->{}
            }
        }

        // handle fetching
        sharedViewModel.chossenContract?.let {
            // Without a chosen contract no fetch starts and the list stays empty.
            personViewModel.fetchPersons( it )
        }
    }

}
