/*
 * Runs the login screen. Clicks pass trimmed credentials, registration checks and password-reset
 * navigation to `LoginViewModel`, and one observer on its `uiState` turns each state into a
 * dialog, a navigation or the next view-model call. Password and biometric login share one chain,
 * told apart by a boolean. A finished login or biometric success requests partner info, a partner
 * result requests contracts, and a contract result either calls `loginOnMunir` (biometry) or opens
 * the one-time terms screen. `MunirLogin` ends it by replacing the task with
 * `MainContentActivity`.
 */
package mm.com.merkurworld.soldator.ui.auth.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.biometric.BiometricManager
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.soldator.core.extensions.launchActivity
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentLoginBinding
import mm.com.merkurworld.soldator.ui.MainContentActivity
import mm.com.merkurworld.soldator.ui.auth.AuthActivity
import mm.com.merkurworld.soldator.utils.EventObserver
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : BaseFragment(
    layoutId = R.layout.fragment_login,
    title = ScreenTitles.EMPTY
), AuthenticationResult {

    private val binding: FragmentLoginBinding by viewBinding(FragmentLoginBinding::bind)
    private lateinit var biometricLogin: BiometricLogin

    private val viewModel: LoginViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("LOGINFRAG", "onViewCreated")
        // This is created here rather than as a field initializer, because `BiometricLogin` calls
        // `requireContext()` while constructing and so needs an attached fragment.
        biometricLogin = BiometricLogin(this)
        biometricLogin.setResultCallback(this)
        lifecycle.addObserver(viewModel)
        // The cast requires this fragment to be hosted by `AuthActivity`; any other host throws
        // `ClassCastException`.
        viewModel.loading.observe(viewLifecycleOwner, EventObserver { loading ->
            (activity as AuthActivity).showProgress(loading)
        })
        Log.d("LOGINFRAG", "loading viewLifecycleOwner")
        // Collecting the flow through LiveData delivers states on the main thread and only while
        // the view lifecycle is at least started.
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner, {
            when (it) {
                is LoginViewModel.LoginUIStates.LoginDone -> {
                    onLoginDone(it.success)
                }

                is LoginViewModel.LoginUIStates.LoginError -> {
                    // Each error branch and each branch that leaves the screen first calls
                    // `onNextScreenRedirection`; a failed `LoginDone`, `ReLogin`, `Biometry` and
                    // `PartnerGet` do not.
                    viewModel.onNextScreenRedirection()
                    dialogHandler.errorDialog(requireContext(), it.message)
                }

                is LoginViewModel.LoginUIStates.None -> {
                    // do nothing
                }

                is LoginViewModel.LoginUIStates.Biometry -> {
                    authenticateWithBiometry()
                }

                is LoginViewModel.LoginUIStates.PartnerGet -> {
                    onUserInfoFetched(it.isBiometryLogin)
                }

                // should re-login again
                is LoginViewModel.LoginUIStates.ReLogin -> {
                    onReLogin()
                }

                is LoginViewModel.LoginUIStates.ContractGet -> {
                    onContractFetch(it.isBiometryLogin)
                }

                is LoginViewModel.LoginUIStates.MunirLogin -> {
                    onMunirLogin(it.success)
                }
                is LoginViewModel.LoginUIStates.LoginErrorStringId -> {
                    viewModel.onNextScreenRedirection()
                    dialogHandler.errorDialog(requireContext(), getString(it.textRes))
                }
                is LoginViewModel.LoginUIStates.ValidationError -> {
                    viewModel.onNextScreenRedirection()
                    dialogHandler.errorDialog(requireContext(), getString(it.stringId))
                }
                is LoginViewModel.LoginUIStates.CheckRegisterPossible -> {
                    viewModel.onNextScreenRedirection()
                    if (it.possible){
                        findNavController().navigateSafe(R.id.loginFragment, R.id.action_loginFragment_to_termsFragment)
                    }else{
                        dialogHandler.errorDialog(requireContext(), getString(R.string.register_not_possible))
                    }
                }
            }
        })

        binding.btnLogin.setOnClickListener {
            val email = binding.inputEmail.text.trim().toString()
            val password = binding.inputPassword.text.trim().toString()
            viewModel.login(email, password)
        }

        binding.tvForgotPassword.setOnClickListener {
            viewModel.onNextScreenRedirection()
            findNavController().navigate(R.id.action_loginFragment_to_forgotPasswordFragment)
        }

        binding.tvLogin.setOnClickListener {
            viewModel.checkIfRegisterPossible()
        }
    }

    private fun authenticateWithBiometry() {
        // Both checks must pass; otherwise the `Biometry` state is ignored with no message.
        // `checkBiometricSetting` is only consulted when the hardware check succeeds.
        if (biometricLogin.biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
            && viewModel.checkBiometricSetting()
        ) {
            biometricLogin.authenticate()
        }
    }

    private fun onMunirLogin(success: Boolean) {
        viewModel.onNextScreenRedirection()
        // `finishAffinity` closes this activity and those below it in the task, so Back cannot
        // return to login. Finishing is deferred, so the activity can still launch
        // `MainContentActivity` on the next line.
        activity?.finishAffinity()
        activity?.launchActivity(Intent(requireContext(), MainContentActivity::class.java))
    }

    private fun onReLogin() {
        dialogHandler.basicAlert(
            requireContext(),
            getString(R.string.alert_title_info),
            getString(R.string.retry_login),
            true
        )
    }

    private fun onUserInfoFetched(biometryLogin: Boolean) {
        viewModel.fetchContracts(biometryLogin)
    }

    private fun onContractFetch(biometryLogin: Boolean) {
        // Only the biometric path goes straight to `loginOnMunir`; the password path shows the
        // one-time terms screen first.
        if (biometryLogin)
            viewModel.loginOnMunir()
        else {
            viewModel.onNextScreenRedirection()
            findNavController().navigateSafe(R.id.loginFragment, R.id.action_loginFragment_to_termsOneTimeFragment)
        }
    }

    private fun onLoginDone(success: Boolean) {
        if (success) {
            viewModel.gatPartnerInfo(false)
        } else {
            dialogHandler.errorDialog(requireContext(), "Login failed")
        }
    }

    override fun onAuthenticationSuccess() {
        // Biometric success re-enters the same chain as password login, with the flag set to true.
        viewModel.gatPartnerInfo(true)
    }
}
