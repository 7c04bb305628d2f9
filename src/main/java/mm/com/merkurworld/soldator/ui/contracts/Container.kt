/*
 * Wraps the contract list so the fragment can hand it to the list controller as one value.
 */
package mm.com.merkurworld.soldator.ui.contracts

data class Container(
    val contractsList: List<ContractItem>
)
