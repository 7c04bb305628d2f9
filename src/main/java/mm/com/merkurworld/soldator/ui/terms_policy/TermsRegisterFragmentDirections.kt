/*
 * Supplies the NavDirections for going from the terms screen to the privacy policy screen. It
 * pairs that action's id with a bundle that holds justBack, which defaults to false.
 */
package mm.com.merkurworld.soldator.ui.terms_policy

import android.os.Bundle

import androidx.navigation.NavDirections

import mm.com.merkurworld.soldator.R

/**
 * The constructor is private, so directions can only be obtained through the companion factory.
 */
class TermsRegisterFragmentDirections private constructor() {
    companion object {
        fun actionTermsFragmentToPrivacyPolicyFragment(justBack: Boolean = false): NavDirections
                = ActionTermsFragmentToPrivacyPolicyFragment(justBack)
    }

    private data class ActionTermsFragmentToPrivacyPolicyFragment(
        val justBack: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_termsFragment_to_privacyPolicyFragment

            @Suppress("CanBeVal", "DEPRECATION")
        override fun getArguments(): Bundle {
                val __result = Bundle()
                // justBack is always written, even when it is false, so the destination always
                // finds the key.
                __result.putBoolean("justBack", this.justBack)
                return __result
            }
    }
}
