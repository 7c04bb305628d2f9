/*
 * Shows the two kinds of claim as tappable options. A tap stores the matching DodType in the
 * InsuranceViewModel owned by the host activity, then navigates to that option's next screen. The
 * type is set before navigating, so the value is already in place when the destination opens. Each
 * resume logs the screen to analytics.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import mm.com.merkurworld.soldator.analytics.Analytics
import mm.com.merkurworld.soldator.analytics.ScreenNames
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.databinding.FragmentDodTypesBinding
import mm.com.merkurworld.soldator.ui.insurance.InsuranceViewModel
import mm.com.merkurworld.soldator.utils.extenions.viewBinding

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DodTypesFragment :
    BaseFragment(R.layout.fragment_dod_types, ScreenTitles.CLAIM, false) {

    private val binding by viewBinding(FragmentDodTypesBinding::bind)
    /**
     * The view model is scoped to the activity rather than this fragment, so the type chosen here
     * stays reachable from other fragments of the same activity after this one leaves.
     */
    private val sharedViewModel by sharedViewModel<InsuranceViewModel>(owner = {
        ViewModelOwner.from(requireActivity(), requireActivity())
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.claimsDodByIndication.setOnClickListener {
            sharedViewModel.insuranceType = DodType.Indication
            // The current destination id is passed along with the action id, one pair for each
            // option.
            findNavController().navigateSafe(
                R.id.dodTypesFragment,
                R.id.action_dodTypesFragment_to_indicationReceiptFragment
            )
        }

        binding.claimsDodByChoice.setOnClickListener {
            sharedViewModel.insuranceType = DodType.Choice
            findNavController().navigateSafe(
                R.id.dodTypesFragment,
                R.id.action_dodTypesFragment_to_choiceClaimFragment
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from a later screen logs the screen again.
        Analytics.logScreen(ScreenNames.DOD_TYPE)
    }
}
