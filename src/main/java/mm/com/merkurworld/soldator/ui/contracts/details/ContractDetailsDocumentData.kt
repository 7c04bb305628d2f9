/*
 * Holds one document's fields, all nullable except the required southTyrol flag.
 */
package mm.com.merkurworld.soldator.ui.contracts.details

data class ContractDetailsDocumentData(val id: String?, val date: String?, val name: String?, val uri: String?, val southTyrol: Boolean)
