/*
 * Maps the exact role strings to Role; anything else, other casing included, gives UNKNOWN.
 */
package mm.com.merkurworld.soldator.app_logic

fun whatRole(role: String): Role {
    return when (role) {
        "POLICY_HOLDER" -> return Role.POLICY_HOLDER
        "INSURED_PERSON" -> return Role.INSURED_PERSON
        else -> return Role.UNKNOWN
    }
}
