/*
 * Declares one callback, onOK, that implementers supply for confirmation.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim

interface StateDialogInterface {

    fun onOK()
}
