/*
 * Collects how a claim payout should be made and submits the claim through the activity-scoped
 * InsuranceViewModel. Setup requests the payment options and fills a dropdown. Choosing option id
 * 2 reveals the IBAN fields and asks the view model for stored claim data, which comes back
 * through uiState and prefills holder and account number. The continue button sends the claim,
 * with account details only for id 2. The claimSent event shows a success dialog, and onOK
 * navigates to the claims screen.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dzoclaim

import android.os.Bundle
import android.view.View

import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController

import com.soldator.core.entities.profile.croatia.PaymentOptions
import com.soldator.core.persistance.database.entitites.ClaimTypeEntity

import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.Analytics
import mm.com.merkurworld.soldator.analytics.ScreenNames
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentPaymentOptionsBinding
import mm.com.merkurworld.soldator.ui.MainContentActivity
import mm.com.merkurworld.soldator.ui.insurance.InsuranceViewModel
import mm.com.merkurworld.soldator.ui.insurance.SuccessToast
import mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.StateDialogInterface
import mm.com.merkurworld.soldator.utils.EventObserver
import mm.com.merkurworld.soldator.utils.extenions.viewBinding

import nl.garvelink.iban.Modulo97

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DZOPaymentOptionsFragment : BaseFragment(R.layout.fragment_payment_options, ScreenTitles.CLAIM),
    StateDialogInterface {
    private val binding by viewBinding(FragmentPaymentOptionsBinding::bind)
    /**
     * Scoped to the activity, so the same instance and its state are shared with other fragments
     * of that activity.
     */
    private val sharedViewModel by sharedViewModel<InsuranceViewModel>(owner = { ViewModelOwner.from(requireActivity(),requireActivity()) })
    /**
     * Stays null until the user picks from the dropdown; while it is null, the continue button
     * does nothing.
     */
    private var optionChoosed: PaymentOptions.PaymentOptionsItem? = null
    val accountList: List<AccountCroatiaItem> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setuoOptions()

        binding.claimContinue.setOnClickListener {
            optionChoosed?.let {
                // Only option id 2 needs account details. It requires a non-empty holder and an
                // account number that passes the IBAN mod-97 check digit test; otherwise an error
                // dialog is shown and nothing is sent.
                if (it.id == 2) {
                    sharedViewModel.getDzoData()
                    val accountHolderName = binding.etAccountHolder.text.toString()
                    val accountNumber = binding.accountNumber.text.toString()
                    if (accountNumber.isNotEmpty() && accountHolderName.isNotEmpty() &&
                        Modulo97.verifyCheckDigits(accountNumber)
                    ) {
                        sharedViewModel.sendDzoClaimSingle(it.id,accountHolderName,accountNumber)
                    } else showIbanNotValid()
                } else {
                    sharedViewModel.sendDzoClaimSingle(it.id)
                }
            }
        }

        // The when block runs only for states other than ClaimsEnabled, and only DzoData has an
        // effect here, refilling the account fields.
        sharedViewModel.uiState.asLiveData().observe(viewLifecycleOwner) { it ->
            if (it !is InsuranceViewModel.InsuranceUIStates.ClaimsEnabled)
            when (it) {
                is InsuranceViewModel.InsuranceUIStates.DodData -> {
                }

                is InsuranceViewModel.InsuranceUIStates.DzoData -> {
                    setAccountFields(it.dzo)
                }

                InsuranceViewModel.InsuranceUIStates.None -> {
                }
                else -> {}
            }
        }

        // Shows or hides the activity's progress indicator for each loading event.
        sharedViewModel.loading.observe(viewLifecycleOwner, EventObserver { isLoading ->
            (activity as MainContentActivity).showProgress(isLoading)

        })
        // <---------- LOADER CONTROL


        sharedViewModel.claimSent.observe(viewLifecycleOwner, EventObserver { claimSent ->
            sharedViewModel.claimSentStatus = (claimSent)
            // The outcome is stored in claimSentStatus before the result dialog is shown under the
            // tag "TEST".
            SuccessToast(claimSent)
                .show(childFragmentManager, "TEST")
        })
    }

    // Sets up the payment option dropdown
    private fun setuoOptions() {
        sharedViewModel.getPaymentOptions()
        sharedViewModel.paymentOptions.observe(
            viewLifecycleOwner
        ) { aEvent ->
            val paymentOptions = aEvent.contentIfNotHandled
            with(binding) {
                // Each options emission resets the dropdown text to the placeholder, though
                // optionChoosed keeps any earlier pick.
                this.paymentOptions.setSelection(resources.getString(R.string.placeholder_damage_report_pay_option))
                val adapter = PaymentAdapter()
                this.paymentOptions.setAdapter(adapter) {
                    optionChoosed = it
                    this.paymentOptions.setSelection(it.name)
                    // INVISIBLE rather than GONE keeps the space of the IBAN fields in the layout
                    // when another option is picked.
                    if (it.id == 2) {
                        ibanItems.visibility = View.VISIBLE
                        sharedViewModel.getDzoData()
                    } else ibanItems.visibility = View.INVISIBLE
                }
                adapter.submitList(paymentOptions?.toList())
            }
        }
    }

    /**
     * A non-null entity fills in "firstName lastName" and its iban. With null, the locally stored
     * IBAN is used, and if there is none the fields keep their current text.
     */
    private fun setAccountFields(dzoData: ClaimTypeEntity?) {
        with(binding) {
            if (dzoData != null) {
                etAccountHolder.setText(dzoData.firstName + " " + dzoData.lastName)
                accountNumber.setText(dzoData.iban)
            } else {
                sharedViewModel.getLocalIban()?.let {
                    etAccountHolder.setText(it.accountOwner)
                    accountNumber.setText(it.accountIban)
                }
            }
        }
    }

    private fun showIbanNotValid() {
        dialogHandler.errorDialog(requireActivity(),getString(R.string.alert_message_dzo_iban_missing))
    }



    override fun onResume() {
        super.onResume()
        Analytics.logScreen(ScreenNames.PAYMENT_OPTIONS)
    }

    /**
     * Implements StateDialogInterface by following the action from DODPaymentOptionsFragment to
     * the claims screen.
     */
    override fun onOK() {
        findNavController().navigateSafe(R.id.DODPaymentOptionsFragment, R.id.action_DODPaymentOptionsFragment_to_claimsFragment)
    }
}
