/*
 * Shows the user's profile and manages an e-communication consent switch. The view model's uiState
 * flow is observed as LiveData, and its InitialState fills the profile fields. One-shot events
 * show error dialogs, and an OK on the pop-up restarts the app into MainContentActivity. The
 * switch appears only when either of two region checks passes. Its starting value comes from the
 * navigation argument together with the view model's status callback, and each change is reported
 * back to the view model. Turning the switch on opens a consent screen, while turning it off first
 * asks for confirmation.
 */
package mm.com.merkurworld.soldator.ui.profile

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View

import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.soldator.core.extensions.launchActivity
import com.soldator.core.persistance.database.entitites.UserProfileEntity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import org.koin.androidx.viewmodel.ext.android.viewModel

import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.Analytics
import mm.com.merkurworld.soldator.analytics.ScreenNames
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.ProfileFragmentBinding
import mm.com.merkurworld.soldator.ui.MainContentActivity
import mm.com.merkurworld.soldator.ui.custom.CheckboxWithTextView
import mm.com.merkurworld.soldator.ui.profile.ProfileViewModel.ProfileUIStates
import mm.com.merkurworld.soldator.utils.EventObserver
import mm.com.merkurworld.soldator.utils.PopUpDialog
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import mm.com.merkurworld.soldator.utils.toNewDate

class ProfileFragment : BaseFragment(R.layout.profile_fragment, ScreenTitles.PROFILE) {
    private val binding by viewBinding(ProfileFragmentBinding::bind)
    private val viewModel: ProfileViewModel by viewModel()
    private val args: ProfileFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("SETUPOSOBE", "oncreate")
        // Registering the view model as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
        // asLiveData ties collection of the flow to viewLifecycleOwner, so updates stop reaching
        // the views once the view is destroyed.
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is ProfileUIStates.InitialState -> {
                    initalSetup(state.userProfileEntity)
                }
                // The None state leaves the screen as it is.
                ProfileUIStates.None -> {
                }
            }
        }
        with(binding) {
            popClicked.observe(viewLifecycleOwner, EventObserver { it ->
                if (it.button == PopUpDialog.PopUpButtons.OK) {
                    // finishAffinity closes this activity and the ones below it in the same task
                    // before MainContentActivity is launched, so the user starts over in a fresh
                    // main screen.
                    activity?.finishAffinity()
                    activity?.launchActivity(
                        Intent(
                            requireContext(),
                            MainContentActivity::class.java
                        )
                    )
                }
            })
            viewModel.noInternet.observe(viewLifecycleOwner, EventObserver {
                // Only a true payload shows the dialog; a false one is ignored.
                if (it)
                    dialogHandler.errorDialog(
                        requireContext(),
                        getString(R.string.alert_message_no_internet)
                    )
            })
            viewModel.generalError.observe(viewLifecycleOwner, EventObserver {
                if (it)
                    dialogHandler.errorDialog(
                        requireContext(),
                        getString(R.string.message_general_error)
                    )
            })

            // For any other region the switch and its label are both set to GONE.
            if (viewModel.isSouthTyrol() || viewModel.isCroatiaCheck()) {
                eccomSwitchText.visibility = View.VISIBLE
                eCommunicationSwitch.visibility = View.VISIBLE
                viewModel.eCommunicationStatus {
                    // The switch starts off only when both the argument and the callback value are
                    // false. If either is true it starts on; for example, argument false and
                    // status true give checked plus sendEcommunication(true). Both branches push
                    // the chosen value to the view model.
                    if(!args.isEcommAccepted && !it){
                        eCommunicationSwitch.isChecked = false
                        viewModel.sendEcommunication(false)
                    }else {
                        Log.d("SETUPOSOBE", "isEcommAcc is true")
                        eCommunicationSwitch.isChecked = true
                        viewModel.sendEcommunication(true)
                    }
                }
                eCommunicationSwitch.setOnClickListener {
                    // isChecked already holds the toggled value here. A newly checked switch opens
                    // the consent screen, while an unchecked one sends nothing yet and lets
                    // warningDialog decide.
                    if(eCommunicationSwitch.isChecked)  findNavController().navigate(R.id.action_profileFragment_to_ecommunicationsProfileFragment)
                    else                                    warningDialog()
                }
            } else {
                eccomSwitchText.visibility = View.GONE
                eCommunicationSwitch.visibility = View.GONE
            }

            // The label text and its click listener are set even when the label is hidden. A tap
            // anywhere on the label, not just on the span, opens the info screen.
            eccomSwitchText.text = generateClickableString()
            eccomSwitchText.setOnClickListener {
                findNavController().navigate(R.id.action_profileFragment_to_ECommunicationInfoFragment)
            }
        }
    }

    /**
     * Underlines the selectable substring inside the switch label, marks it clickable and colours
     * it black. indexOf returns -1 when the substring is absent, and then the text is returned
     * without spans. For example, a match at index 10 with length 5 gives spans over 10 until 15,
     * exclusive at both ends.
     */
    private fun generateClickableString(): Spannable {
        val chars = SpannableString(getString(R.string.e_communication_switch))
        val indexOfSelectable = chars.indexOf(getString(R.string.e_communication_switch_selectable))
        if (indexOfSelectable >= 0) {
            val selectableEndIndex =
                indexOfSelectable + getString(R.string.e_communication_switch_selectable).length
            chars.setSpan(
                UnderlineSpan(),
                indexOfSelectable,
                selectableEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // This span's action is empty; navigation comes from the text view's own click
            // listener.
            chars.setSpan(
                CheckboxWithTextView.TextClickableSpan {},
                indexOfSelectable,
                selectableEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            chars.setSpan(
                ForegroundColorSpan(requireContext().getColor(R.color.black)),
                indexOfSelectable,
                selectableEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return chars
    }

    /**
     * Fills every profile text field from the entity.
     */
    private fun initalSetup(state: UserProfileEntity) {
        with(binding) {
            tvSelectItem.text = state.firstName + " " + state.lastName
            tvPartnerNumber.text = state.partner.toString()
            if (viewModel.isSouthTyrol()) {
                labelMembershipCard.visibility = View.GONE
                // The access code is hidden for South Tyrol, but its text is still assigned below.
                tvAccsessCode.visibility = View.GONE
            } else {
                labelMembershipCard.visibility = View.VISIBLE
                tvAccsessCode.visibility = View.VISIBLE
            }
            tvAccsessCode.text = state.personalId
            tvBirthdate.text = setBirthday(state.birthday)
            tvEmail.text = state.email
            tvDeliveryddress.text = state.delivery
            tvTaxNumber.text = state.taxNumber
        }
    }

    /**
     * A value of "/" is a placeholder and is returned unchanged. Any other value is reformatted by
     * toNewDate with the region flag, and a null result also shows "/".
     */
    private fun setBirthday(birthday: String): String {
        if (birthday.contentEquals("/")) return birthday
        return birthday.toNewDate(viewModel.isSouthTyrol()) ?: "/"
    }

    /**
     * Runs when the user unchecks the switch. The negative button, labelled with the "yes" string,
     * confirms: it keeps the switch off and sends false. The positive button, labelled "no",
     * re-checks the switch and sends nothing. The dialog is not cancelable, so one of the two
     * buttons must be pressed.
     */
    private fun warningDialog(){
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(requireContext().getString(R.string.e_commm_dialog_title))
            .setBackground(requireContext().getDrawable(R.color.white))
            .setMessage(requireContext().getString(R.string.e_commm_dialog_content))
            .setNegativeButton(requireContext().getString(R.string.e_communication_yes)) { _, _ ->
                binding.eCommunicationSwitch.isChecked = false
                viewModel.sendEcommunication(false)
            }
            .setPositiveButton(requireContext().getString(R.string.e_communication_no)) { _, _ ->
                binding.eCommunicationSwitch.isChecked = true
            }
            .setCancelable(false)
            .show()
    }

    override fun onResume() {
        super.onResume()
        Log.d("SETUPOSOBE", "resume")
        // Runs on every resume, so returning to this screen logs it again.
        Analytics.logScreen(ScreenNames.PROFILE)
    }
}
