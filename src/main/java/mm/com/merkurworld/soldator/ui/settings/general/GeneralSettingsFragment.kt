/*
 * Shows a settings screen with a switch that mirrors a stored biometric flag, and buttons that
 * navigate to the password, username and account-deletion screens. On view creation it registers
 * the view model as a lifecycle observer and enables the switch only if the device supports
 * biometrics. It then observes the view model's state, so each resume loads the stored flag into
 * the switch. Tapping the switch writes its new value back through the view model.
 */
package mm.com.merkurworld.soldator.ui.settings.general

import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricManager
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentGeneralSettingsBinding
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class GeneralSettingsFragment : BaseFragment(R.layout.fragment_general_settings,
    ScreenTitles.SETTINGS, true, false) {

    private val binding by viewBinding(FragmentGeneralSettingsBinding::bind)
    lateinit var biometricManager: BiometricManager
    private val viewModel: GeneralSettingsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This makes the view model's ON_RESUME handler run on each resume, which is what emits
        // the BiometryCheck states.
        lifecycle.addObserver(viewModel)
        biometricManager = BiometricManager.from(requireContext())
        checkSystemBiometric()

        // None is ignored, so the switch keeps its layout default until a resume delivers a
        // BiometryCheck.
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner){
            when (it) {
                is GeneralSettingsViewModel.SettingsUIState.BiometryCheck -> onCheck(it.isEnabled)
                else -> return@observe  //None
            }
        }

        binding.btnChangePasswrod.setOnClickListener {
            findNavController()
                .navigate(R.id.action_generalSettingsFragment_to_changePasswordFragment)
        }

        binding.btnChangeUsername.setOnClickListener {
            findNavController()
                .navigate(R.id.action_generalSettingsFragment_to_changeUsernameFragment)
        }

        binding.btnDeleteAccount.setOnClickListener {
            findNavController()
                .navigate(R.id.action_generalSettingsFragment_to_deleteAccountFragment)
        }

        // A click listener fires only on user taps, so setting isChecked in onCheck does not write
        // back to storage.
        binding.biometricSwitch.setOnClickListener {
            viewModel.setBiometry(binding.biometricSwitch.isChecked)
        }
    }

    private fun onCheck(checked: Boolean) {
        binding.biometricSwitch.isChecked = checked
    }

    /**
     * Any canAuthenticate result other than BIOMETRIC_SUCCESS disables the switch but leaves its
     * checked state unchanged.
     */
    private fun checkSystemBiometric(){
        biometricManager?.let {
            binding.biometricSwitch.isEnabled =
                it.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
        }
    }
}
