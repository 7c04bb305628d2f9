package mm.com.merkurworld.soldator.app_logic

/**
 * UNKNOWN covers any role that is neither of the other two.
 */
enum class Role {
    POLICY_HOLDER,
    INSURED_PERSON,
    UNKNOWN
}
