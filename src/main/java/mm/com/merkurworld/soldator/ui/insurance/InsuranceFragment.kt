/*
 * Drives the insurance claims screen: MainInsuranceViewModel emits which claim kinds are enabled,
 * and the fragment shows the matching buttons, card and logo. For DZO options it asks the
 * activity-shared InsuranceViewModel for DZO data, which comes back as a DzoData state and fills
 * the name on the card. Every branch reports a ClaimInfoType, except NONE. Button taps lead to
 * destinations reached from claimsFragment. In South Tyrol, the DOD button first asks about
 * contracts and then about the profile before choosing where to go.
 */
package mm.com.merkurworld.soldator.ui.insurance

import android.os.Bundle
import android.view.View
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.soldator.core.persistance.database.entitites.ClaimTypeEntity
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.Analytics
import mm.com.merkurworld.soldator.analytics.ScreenNames
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentInsuranceBinding
import mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.DodType
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InsuranceFragment :
    BaseFragment(R.layout.fragment_insurance, ScreenTitles.CLAIM, true) {

    private val binding by viewBinding(FragmentInsuranceBinding::bind)

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so values set here, such
     * as insuranceType, are seen by the claim fragments navigated to next.
     */
    internal val sharedViewModel: InsuranceViewModel by sharedViewModel()
    /**
     * Scoped to this fragment, unlike sharedViewModel.
     */
    private val mainInsuranceModel: MainInsuranceViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set all the possible click events
        setOnClickListeners()

        // This runs on every onViewCreated, but the observer goes on the fragment lifecycle, and
        // Lifecycle ignores an observer that is already added.
        lifecycle.addObserver(mainInsuranceModel)

        //Change the text when in the South Tyrol
        if (sharedViewModel.isSouthTyrol()) {
            binding.claimsDod.text = getString(R.string.claim_upload)
        }

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so no
        // update touches a stale binding. Only OptionsEnabled changes the screen.
        mainInsuranceModel.uiStateMain.asLiveData().observe(viewLifecycleOwner) { it ->
            if (it != MainInsuranceState.None) {
                when (it) {
                    is MainInsuranceState.OptionsEnabled -> {
                        onOptionEnabled(it.options)
                    }
                    else -> {}
                }
            }
        }

        // Only DzoData acts here; it arrives after getDzoData is called from justDZO or
        // bothDZODOD.
        sharedViewModel.uiState.asLiveData().observe(viewLifecycleOwner) { it ->
            when (it) {
                is InsuranceViewModel.InsuranceUIStates.ClaimsEnabled -> {
                }
                is InsuranceViewModel.InsuranceUIStates.DzoData -> {
                    onDzoData(it.dzo)
                }
                InsuranceViewModel.InsuranceUIStates.None -> {

                }
                is InsuranceViewModel.InsuranceUIStates.DodData -> {

                }
                else -> {}
            }
        }

        // Leads to the same destination as nextDetails.
        binding.forwardArrow.setOnClickListener {
            findNavController().navigateSafe(
                R.id.claimsFragment,
                R.id.action_claimsFragment_to_DZOCardFragment
            )
        }
    }
    private fun onDzoData(dzo: ClaimTypeEntity) {
        binding.nameOnCard.text = dzo.firstName + " " + dzo.lastName
    }
    /**
     * Covers each of the four InsuranceOptions values with one layout routine.
     */
    private fun onOptionEnabled(options: InsuranceOptions) {
        when (options) {
            InsuranceOptions.DZO -> {
                justDZO()
            }
            InsuranceOptions.DOD -> {
                justDOD()
            }
            InsuranceOptions.DODDZO -> {
                bothDZODOD()
            }
            InsuranceOptions.NONE -> {
                noneEnabled()
            }
        }
    }

    /**
     * dzoCardView and logo swap with INVISIBLE so they keep their space, while the claim buttons
     * use GONE and collapse.
     */
    private fun noneEnabled() {
        binding.dzoCardView.visibility = View.INVISIBLE
        binding.logo.visibility = View.VISIBLE
        binding.claimsDzo.visibility = View.GONE
        binding.claimsDod.visibility = View.GONE
    }

    /**
     * The card is shown, so the DZO data is fetched to fill nameOnCard.
     */
    private fun bothDZODOD() {
        binding.dzoCardView.visibility = View.VISIBLE
        binding.logo.visibility = View.INVISIBLE
        binding.claimsDzo.visibility = View.VISIBLE
        binding.claimsDod.visibility = View.VISIBLE

        sharedViewModel.getDzoData()
        sharedViewModel.sendClaimInfo(ClaimInfoType.COMBINED)
    }

    /**
     * The card stays hidden here, so no DZO data is requested.
     */
    private fun justDOD() {
        binding.dzoCardView.visibility = View.INVISIBLE
        binding.logo.visibility = View.VISIBLE
        binding.claimsDod.visibility = View.VISIBLE
        binding.claimsDzo.visibility = View.GONE
        sharedViewModel.sendClaimInfo(ClaimInfoType.DOD)
    }

    private fun justDZO() {
        binding.dzoCardView.visibility = View.VISIBLE
        binding.logo.visibility = View.INVISIBLE
        binding.claimsDzo.visibility = View.VISIBLE
        binding.claimsDod.visibility = View.GONE
        sharedViewModel.getDzoData()
        sharedViewModel.sendClaimInfo(ClaimInfoType.DZO)
    }

    /**
     * Logged on every resume, including a return from a later claim screen.
     */
    override fun onResume() {
        super.onResume()
        Analytics.logScreen(ScreenNames.INSURANCE_CROATIA)
    }
    /**
     * Reached from the South Tyrol DOD path once fillFromProfile reports true.
     */
    internal fun goToNextStep() {
        findNavController().navigateSafe(
            R.id.claimsFragment,
            R.id.action_claimsFragment_to_choiceClaimFragment
        )
    }

    private fun setOnClickListeners() = with(binding) {
        claimsDzo.setOnClickListener {
            findNavController().navigateSafe(
                R.id.claimsFragment,
                R.id.action_claimsFragment_to_dzoClaimFragment2
            )
        }

        claimsDod.setOnClickListener {
            // In South Tyrol the DOD button sets insuranceType to Choice on the shared model
            // before branching, so every later screen reads it. If haveMultipleContracts gives
            // true, it opens contract choice. If false and fillFromProfile gives false, it opens
            // person choice. If both give false and true, it goes to the next step.
            if (sharedViewModel.isSouthTyrol()) {
                sharedViewModel.insuranceType = DodType.Choice

                mainInsuranceModel.haveMultipleContracts() {
                    if (it) {
                        findNavController().navigateSafe(
                            R.id.claimsFragment,
                            R.id.action_claimsFragment_to_contractChoiceFragment
                        )
                    } else {
                        sharedViewModel.fillFromProfile {
                            if (!it) {
                                findNavController().navigateSafe(
                                    R.id.claimsFragment,
                                    R.id.action_claimsFragment_to_personChoiceFragment
                                )
                            } else {
                                goToNextStep();
                            }
                        }
                    }
                }
            } else {
                // Outside South Tyrol it goes straight to the DOD types list, and insuranceType is
                // left unchanged.
                findNavController().navigateSafe(
                    R.id.claimsFragment,
                    R.id.action_claimsFragment_to_dodTypesFragment
                )
            }
        }

        claimsHistory.setOnClickListener {
            findNavController().navigateSafe(
                R.id.claimsFragment,
                R.id.action_claimsFragment_to_claimsHistoryCroatia2
            )
        }

        nextDetails.setOnClickListener {
            findNavController().navigateSafe(
                R.id.claimsFragment,
                R.id.action_claimsFragment_to_DZOCardFragment
            )
        }
    }

    /**
     * This is sent through sendClaimInfo: COMBINED for DODDZO, DOD for DOD and DZO for DZO. NONE
     * sends nothing.
     */
    enum class ClaimInfoType {
        COMBINED,
        DOD,
        DZO
    }
}
