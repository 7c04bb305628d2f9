/*
 * Shows an account holder and IBAN form for a claim, prefilled from data that the shared
 * InsuranceViewModel loads. On continue, it validates the input and sends either a choice or an
 * indication request, depending on the view model's insurance type. UI state, loading events and
 * claim-sent events all come from the view model shared with the activity. A sent event stores its
 * status on that view model and shows a SuccessToast. Through StateDialogInterface, onOK then
 * leads to the claims screen.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.soldator.core.persistance.database.entitites.ClaimTypeEntity
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.Analytics
import mm.com.merkurworld.soldator.analytics.ScreenNames
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentIndicationFinalBinding
import mm.com.merkurworld.soldator.ui.MainContentActivity
import mm.com.merkurworld.soldator.ui.insurance.InsuranceViewModel
import mm.com.merkurworld.soldator.ui.insurance.SuccessToast
import mm.com.merkurworld.soldator.utils.EventObserver
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import nl.garvelink.iban.Modulo97
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class IndicationAccountFragment: BaseFragment(R.layout.fragment_indication_final, ScreenTitles.CLAIM),
    StateDialogInterface{
    private val binding by viewBinding(FragmentIndicationFinalBinding::bind)

    private val sharedViewModel: InsuranceViewModel by sharedViewModel()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the load; the result comes back as a DodData state through uiState, which calls
        // onDodData to prefill both fields.
        sharedViewModel.getDodData()
        sharedViewModel.uiState.asLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is InsuranceViewModel.InsuranceUIStates.DodData -> onDodData(it.dod)
                InsuranceViewModel.InsuranceUIStates.None -> {}
                else -> {}
            }
        }

        // Each loading event switches the host's progress indicator, and the cast requires the
        // host to be MainContentActivity.
        sharedViewModel.loading.observe(viewLifecycleOwner, EventObserver {
            (activity as MainContentActivity).showProgress(it)
        })
        binding.claimContinue.setOnClickListener {
            if(checkInputAndFormat()) {
                when (sharedViewModel.insuranceType) {
                    DodType.Choice -> {
                        // IBAN with all whitespace removed
                        val normalIban =
                            binding.accountNumber.text.toString().replace("\\p{Zs}+".toRegex(), "")
                        // The person id arrives through a callback; when it is null, nothing is
                        // sent and no dialog is shown.
                        sharedViewModel.loggedPersonId{personId ->
                            if(sharedViewModel.isSouthTyrol()){
                                // In South Tyrol, the chosen contract and the involved person's
                                // name, surname and number must all be set on the view model; if
                                // any is missing, the account-holder-missing dialog is shown
                                // instead.
                                if(sharedViewModel.chossenContract != null && sharedViewModel.personInvolvedName != null
                                    && sharedViewModel.personInvolvedSurname != null &&
                                        sharedViewModel.personInvolvedNr != null){
                                    personId?.let {  sharedViewModel.sendDodChoice(
                                        binding.etAccountHolder.text.toString(),
                                        normalIban,
                                        sharedViewModel.chossenContract!!,
                                        it,
                                        personInvolvedName = sharedViewModel.personInvolvedName!!,
                                        personInvolvedSurname = sharedViewModel.personInvolvedSurname!!,
                                        personInvolvedNr = sharedViewModel.personInvolvedNr!!
                                    ) }
                                }else {
                                    dialogHandler.errorDialog(
                                        requireActivity(),
                                        getString(R.string.alert_message_dzo_account_holder_missing)
                                    )
                                }
                            }else {
                                // Outside South Tyrol, only the holder and the whitespace-stripped
                                // IBAN are sent.
                                if (binding.etAccountHolder.text == null || binding.etAccountHolder.text?.length == 0) {
                                    dialogHandler.errorDialog(
                                        requireActivity(),
                                        getString(R.string.alert_message_dzo_account_holder_missing)
                                    )
                                } else {
                                    personId?.let {
                                        sharedViewModel.sendDodChoice(
                                            binding.etAccountHolder.text.toString(),
                                            normalIban
                                        )
                                    }
                                }
                            }}

                    }

                    DodType.Indication -> {
                        // The IBAN goes out exactly as typed, without the whitespace removal used
                        // for Choice.
                        sharedViewModel.sendDodIndication(
                            binding.etAccountHolder.text.toString(),
                            binding.accountNumber.text.toString()
                        )
                    }

                    else -> {}
                }
            }else{
                // Each failing field gets its own dialog, so an empty holder together with a bad
                // IBAN raises two dialogs.
                if (binding.etAccountHolder.text?.length == 0){
                    dialogHandler.errorDialog(
                        requireActivity(),
                        getString(R.string.alert_message_dzo_account_holder_missing)
                    )
                }
                // These are the same IBAN rules as in checkInputAndFormat: it must be longer than
                // 6 characters and then pass the mod-97 check digits.
                if (binding.accountNumber.text == null || binding.accountNumber.text!!.length <= 6) {
                    dialogHandler.errorDialog(
                        requireActivity(),
                        getString(R.string.alert_message_dzo_iban_missing)
                    )
                }else if (!Modulo97.verifyCheckDigits(binding.accountNumber.text!!)){
                    dialogHandler.errorDialog(
                        requireActivity(),
                        getString(R.string.alert_message_dzo_iban_missing)
                    )
                }
            }
        }

        sharedViewModel.claimSent.observe(viewLifecycleOwner, EventObserver {

            // The status is kept on the shared view model so it outlives this fragment.
            sharedViewModel.claimSentStatus = it

            SuccessToast(it).show(childFragmentManager, "TEST")
        })
    }


    private fun onDodData(dod: ClaimTypeEntity) {
        binding.apply {
            // Joins the first and last names with one space; a null name would appear as the text
            // "null".
            etAccountHolder.setText("${dod.firstName} ${dod.lastName}")
            accountNumber.setText(dod.iban)
        }
    }

    private fun checkInputAndFormat(): Boolean{
        Log.d("INSUTYROL", "checkInputAndFormat")
        // All three checks must pass: the holder is not empty, the IBAN is over 6 characters, and
        // its check digits verify; the `== true` turns null text into false.
        return !binding.etAccountHolder.text.isNullOrEmpty()
                && binding.accountNumber.text?.let { it.length > 6 } == true
                && binding.accountNumber.text?.let { Modulo97.verifyCheckDigits(it) } == true

    }

    override fun onResume() {
        super.onResume()
        Analytics.logScreen(ScreenNames.INDICATION_CLAIM_ACCOUNT)
    }

    override fun onOK() {
        // Passes the current destination id along with the action to the claims screen.
        findNavController().navigateSafe(R.id.indicationAccountFragment,R.id.action_indicationAccountFragment_to_claimsFragment)
    }
}
