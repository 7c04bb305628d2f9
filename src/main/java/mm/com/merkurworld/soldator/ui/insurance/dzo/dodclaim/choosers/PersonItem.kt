/*
 * Holds one insured person: display name, name parts and partner number.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.choosers

data class PersonItem(
    val name:String,
    val personInvolvedName:String,
    val personInvolvedSurname:String,
    val personInvolvedNr:Int
)
