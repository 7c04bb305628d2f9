/*
 * Displays a card record held in the shared InsuranceViewModel. When the view is created, the
 * fragment asks the view model to load the data and then observes uiState. On a DzoData state it
 * fills the text fields and draws a CODE_128 barcode; it ignores all other states. The view model
 * comes from Koin's sharedViewModel, so it is scoped to the host activity and shared with the
 * other fragments that use it.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo

import android.os.Bundle
import android.view.View
import androidx.lifecycle.asLiveData
import com.soldator.core.persistance.database.entitites.ClaimTypeEntity
import com.google.zxing.BarcodeFormat
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.Analytics
import mm.com.merkurworld.soldator.analytics.ScreenNames
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentDzocardCroatiaBinding
import mm.com.merkurworld.soldator.ui.insurance.InsuranceViewModel
import mm.com.merkurworld.soldator.utils.barcodeBitmap
import mm.com.merkurworld.soldator.utils.toNewDate
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DZOCardFragment : BaseFragment(
    R.layout.fragment_dzocard_croatia,
    title = ScreenTitles.DZOCARD
) {

    private val binding by viewBinding(FragmentDzocardCroatiaBinding::bind)
    private val sharedViewModel: InsuranceViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests the data each time the view is created, so coming back to this screen loads it
        // again.
        sharedViewModel.getDzoData()

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // binding is only touched while a view exists.
        sharedViewModel.uiState.asLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is InsuranceViewModel.InsuranceUIStates.DzoData -> {
                    loadDzo(state.dzo)
                }
                else -> {}
            }
        }
    }

    private fun loadDzo(dzo: ClaimTypeEntity) {
        binding.tvName.text = "${dzo.firstName} ${dzo.lastName}"
        binding.tvType.text = dzo.programTitle
        binding.tvCardNumberDZO.text = dzo.cardNumber
        binding.tvOIB.text = dzo.taxNumber
        binding.tvMBO.text = dzo.identityDocumentNumber
        binding.tvPolicyNumber.text = dzo.contractNumber
        // How the date is formatted depends on the view model's isSouthTyrol() result.
        binding.tvExpiryDate.text = dzo.validityStartedFrom.toNewDate(sharedViewModel.isSouthTyrol())

        // The bitmap is sized to the ImageView's width and height at this moment, and a null card
        // number is encoded as an empty string.
        val bmp = barcodeBitmap(
            dzo.cardNumber ?: "",
            BarcodeFormat.CODE_128,
            binding.cardBarcode.width,
            binding.cardBarcode.height
        )
        binding.cardBarcode.setImageBitmap(bmp)
    }

    override fun onResume() {
        super.onResume()
        // Logged in onResume, so each return to the screen is counted as a new view.
        Analytics.logScreen(ScreenNames.DZO_CARD)
    }
}
