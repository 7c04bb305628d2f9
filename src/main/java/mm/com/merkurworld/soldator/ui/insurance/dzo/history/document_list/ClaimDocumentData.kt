package mm.com.merkurworld.soldator.ui.insurance.dzo.history.document_list

/**
 * One claim document; southTyrol is passed along when formatting its date.
 */
data class ClaimDocumentData(val id: String?, val date: String?, val name: String?, val uri: String?, val southTyrol: Boolean)
