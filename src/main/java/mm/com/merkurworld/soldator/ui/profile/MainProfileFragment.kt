/*
 * Builds the profile screen: it asks the view model for the registration state, then observes the
 * view model's UI state and switches the layout between the registered view and the registration
 * view. The registered view shows the profile items and either the membership card or the logo.
 * Once a registered state arrives, the card's name and number are filled in from a coroutine tied
 * to the view lifecycle. The contact button is then re-anchored below whichever of card or logo is
 * visible. The other menu entries either start separate activities or navigate with this
 * fragment's own destination id passed alongside each action.
 */
package mm.com.merkurworld.soldator.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.ProfileMainFragmentBinding
import mm.com.merkurworld.soldator.ui.SecretScreenActivity
import mm.com.merkurworld.soldator.ui.settings.SettingsActivity
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainProfileFragment :
    BaseFragment(
        R.layout.profile_main_fragment,
        title = ScreenTitles.PROFILE,
        hideNavIcon = true
    ) {

    private val binding by viewBinding(ProfileMainFragmentBinding::bind)

    private val viewModel by viewModel<MainProfileViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requested before the observer is attached; the outcome is handled through uiState below.
        viewModel.isRegistered()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not touched without a view; null and every state other than ProfileRegistered leave
        // the screen unchanged.
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) {
            if (it != null){
                when(it){
                    is MainProfileViewModel.MainProfileUIStates.ProfileRegistered ->{
                        onRegistered(it.isRegistrered)
                    }
                    else ->  Unit
                }
            }
        }

        // A long press on the card opens SecretScreenActivity; returning true consumes the press
        // so no regular click follows.
        binding.membershipCard.setOnLongClickListener{
            requireActivity().startActivity(Intent(requireActivity(), SecretScreenActivity::class.java))
            true
        }

        // Privacy policy and terms share one navigation action and differ only in the screen_name
        // string passed along.
        binding.tvPrivacyPolicy.setOnClickListener {
            navigateToDestination("Privacy Police")
        }
        binding.tvTermsAndConditions.setOnClickListener {
            navigateToDestination("Terms & Conditions")
        }

        binding.tvSettings.setOnClickListener {
            val intent = Intent(requireActivity(), SettingsActivity::class.java)
            requireActivity().startActivity(intent)
        }

        binding.tvLanguage.setOnClickListener {
            findNavController().navigateSafe(R.id.mainProfileFragment, R.id.action_mainProfileFragment_to_changeLanguageFragment2)
        }

        binding.btnContact.setOnClickListener {
            findNavController().navigateSafe(R.id.mainProfileFragment, R.id.action_mainProfileFragment_to_contactDialog)
        }

        binding.btnAboutUs.setOnClickListener {
            findNavController().navigateSafe(R.id.mainProfileFragment, R.id.action_mainProfileFragment_to_aboutUsFragment)
        }

    }

    private fun onRegistered(registrered: Boolean){
        when(registrered){
            true ->{
                binding.apply {
                    profileItems.isVisible = true
                    // Card and logo take opposite states: when lifestyeDisabled() is true the card
                    // becomes invisible but keeps its space and the logo shows, otherwise the card
                    // shows and the logo is gone.
                    membershipCard.isInvisible = viewModel.lifestyeDisabled()
                    ivLogo.isVisible = viewModel.lifestyeDisabled()
                    // Must run after the card's visibility is set, since it reads
                    // membershipCard.isVisible to choose the anchor.
                    menuLayoutPosition()
                    registrationItems.isVisible = false
                    // The profile link gets its listener only in the registered state.
                    tvProfile.setOnClickListener {
                        findNavController().navigateSafe(R.id.mainProfileFragment, R.id.action_from_main_profile_to_profile_fragment)
                    }
                    loadMembershipCardData()
                    membershipCard.setCardBackgroundColor(getResources().getColor(R.color.green, null))

                    // Text expired
                    textViewMembershipExpired.isInvisible = true
                    // An invisible view still reserves its space, and a zero text size shrinks
                    // what this label reserves.
                    textViewMembershipExpired.setTextSize(0f)
                }
            }
            false ->{

                binding.apply {
                    profileItems.isVisible = false
                    // With the card invisible, menuLayoutPosition below anchors the contact button
                    // to the logo.
                    membershipCard.isInvisible = true
                    // Text expired
                    textViewMembershipExpired.isInvisible = true
                    textViewMembershipExpired.setTextSize(0f)
                    registrationItems.isVisible = true
                    menuLayoutPosition()
                    btnRegister.setOnClickListener {
                    }
                }
            }
        }
    }

    // Places the contact button below the membership card, or below the logo when the card is not visible.
    private fun menuLayoutPosition() {
        val standardSpaceBetweenComponent =
            resources.getDimensionPixelSize(R.dimen.standard_spacing_from_component)
        val biggerSpaceBetweenComponent =
            resources.getDimensionPixelSize(R.dimen.bigger_spacing_from_component)
        if(binding.membershipCard.isVisible){

            val consLayout = binding.parentLayout

            val set = ConstraintSet()

            // Cloning copies the current constraints, so applying the set changes only
            // btnContact's start and top links.
            set.clone(consLayout)

            set.connect(R.id.btnContact, ConstraintSet.START, R.id.guidelineStart, ConstraintSet.END, 0)

            // With the card visible, the button sits standard_spacing_from_component pixels below
            // the card; otherwise it sits bigger_spacing_from_component pixels below the logo.
            set.connect(R.id.btnContact, ConstraintSet.TOP, R.id.membership_card, ConstraintSet.BOTTOM, standardSpaceBetweenComponent)

            set.applyTo(consLayout)
        }else{
            val consLayout = binding.parentLayout

            val set = ConstraintSet()

            set.clone(consLayout)

            set.connect(R.id.btnContact, ConstraintSet.START, R.id.guidelineStart, ConstraintSet.END, 0)
            set.connect(R.id.btnContact, ConstraintSet.TOP, R.id.iv_logo, ConstraintSet.BOTTOM, biggerSpaceBetweenComponent)
            set.applyTo(consLayout)
        }
    }


    private fun loadMembershipCardData(){
        // Tied to the view lifecycle, since binding is used after a suspend call.
        viewLifecycleOwner.lifecycleScope.launch {
            val merkurProfile = viewModel.getMerkurProfile()
            // A null profile leaves the name and number text as they were.
            if(merkurProfile != null ){
               binding.apply {
                   // The names are joined with one space, so first name "A" and last name "B" give
                   // "A B".
                   userName.text = merkurProfile.firstName + " " + merkurProfile.lastName
                   cardNumber.text = merkurProfile.personalId
               }
            }
        }
    }

    private fun navigateToDestination(screenName:String) {
        val args = Bundle().apply {
            putString("screen_name",screenName)  // Pass the screen name
        }
        // screen_name is the only argument, and the same action id serves both text links.
        findNavController().navigateSafe(R.id.mainProfileFragment, R.id.action_from_main_profile_to_profile_privacy_policy_terms, args)
    }
}
