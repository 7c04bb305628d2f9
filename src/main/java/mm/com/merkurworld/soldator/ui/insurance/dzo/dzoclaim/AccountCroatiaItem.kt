/*
 * Immutable value holding an account's type, owner name and account number.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dzoclaim

data class AccountCroatiaItem(val type:Int, val accountOwner:String, val accountNumber:String)
