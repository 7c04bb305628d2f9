/*
 * Displays and edits the hidden settings through SecretScreenViewModel, filling the views once in
 * onCreate and handing button clicks to the model. The stored-partner count is loaded in a
 * lifecycleScope coroutine, so it is dropped if the activity is destroyed first.
 */
package mm.com.merkurworld.soldator.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.databinding.ActivitySecretScreenBinding
import mm.com.merkurworld.soldator.ui.custom.AppToolbar
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The hidden screen a long press on the membership card opens: the number of stored partners, the
 * partner refresh interval and the reset of the app.
 */
class SecretScreenActivity : BaseLanguageActivity(ScreenTitles.SECRET) {

    private val binding by viewBinding(ActivitySecretScreenBinding::inflate)

    private val viewModel: SecretScreenViewModel by viewModel()

    /**
     * This layout has no toolbar, and showProgress does nothing because nothing here shows a
     * progress view.
     */
    override fun appToolbar(): AppToolbar? = null

    override fun showProgress(show: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.etPartnerRefresh.setText(viewModel.partnerRefresh())
        lifecycleScope.launch {
            binding.tvStoredPartners.text = getString(R.string.secret_stored_partners, viewModel.storedPartners())
        }
        binding.btnSaveRefresh.setOnClickListener {
            // Trimmed, so " 30m " is saved as 30m; text that fails the model's check is dropped
            // without any message.
            viewModel.setPartnerRefresh(binding.etPartnerRefresh.text.toString().trim())
        }
        binding.btnAnonymize.setOnClickListener {
            viewModel.anonymize(this)
        }
    }
}
