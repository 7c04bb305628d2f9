/*
 * Wraps a list of person items in one value object.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.choosers

data class PersonContainer(val personList: List<PersonItem>)
