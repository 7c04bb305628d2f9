/*
 * Models the stages of fetching a contract's insured persons: idle, loading, a loaded list, or a
 * failure message.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.choosers

sealed class PersonChoiceUIStates {
    object None : PersonChoiceUIStates()
    object PersonFetchInProgress : PersonChoiceUIStates()
    data class PersonFetched(val list: List<PersonItem>) : PersonChoiceUIStates()
    data class PersonFetchFailed(val message: String) : PersonChoiceUIStates()
}
