/*
 * Names the two contract kinds, health and property.
 */
package mm.com.merkurworld.soldator.ui.contracts

enum class ContractType {
    HEALTH, PROPERTY
}
