/*
 * Wraps the AndroidX biometric prompt for the login fragment. It builds the dialog text, a
 * main-thread executor and a prompt bound to the fragment, and `authenticate()` shows the dialog.
 * Outcomes return through one callback object: a rejected attempt, or any error other than the
 * cancel button, shows a short error toast. A success goes to the registered
 * `AuthenticationResult` listener. Every initializer calls `requireContext()`, so an instance can
 * only be created while the fragment is attached.
 */
package mm.com.merkurworld.soldator.ui.auth.login

import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import mm.com.merkurworld.soldator.R
import java.util.concurrent.Executor

class BiometricLogin(private val fragment: LoginFragment) {
    private val promptInfo: BiometricPrompt.PromptInfo =
            BiometricPrompt.PromptInfo.Builder()
                    .setTitle(fragment.requireContext().getString(R.string.biometric_prompt_message))
                    .setNegativeButtonText(fragment.requireContext().getString(R.string.biometric_prompt_cancel))
                    .build()

    var biometricManager: BiometricManager = BiometricManager.from(fragment.requireContext())
    private val executor: Executor = ContextCompat.getMainExecutor(fragment.requireContext())
    /**
     * This must stay declared after `executor`, because property initializers run top to bottom
     * and `biometricPromptSetup` reads `executor`, which would not yet be set if this line came
     * first.
     */
    var biometricPrompt: BiometricPrompt = biometricPromptSetup(fragment)
    var authenticationResultListener: AuthenticationResult? = null

    fun setResultCallback(resultCallback: AuthenticationResult) {
        this.authenticationResultListener = resultCallback
    }

    private fun biometricPromptSetup(fragment: LoginFragment): BiometricPrompt {
        return BiometricPrompt(
                fragment,
                executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        when (errorCode) {
                            // Cancelling via the negative button is silent; every other error
                            // code, such as a lockout, shows the toast.
                            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> return // user pressed cancel, don't do anything
                            else -> Toast.makeText(fragment.requireContext(), fragment.requireContext().getString(R.string.error_biometry), Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        // With no listener set, a success is dropped silently, so
                        // `setResultCallback` must run before `authenticate`.
                        authenticationResultListener?.onAuthenticationSuccess()
                    }

                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        Toast.makeText(fragment.requireContext(), fragment.requireContext().getString(R.string.error_biometry), Toast.LENGTH_SHORT).show()
                    }
                })
    }

    fun authenticate() {
        biometricPrompt.authenticate(promptInfo)
    }
}
