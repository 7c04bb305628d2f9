/*
 * Callback contract that a biometric prompt uses to report a successful authentication.
 */
package mm.com.merkurworld.soldator.ui.auth.login

interface AuthenticationResult {
    fun onAuthenticationSuccess()
}
