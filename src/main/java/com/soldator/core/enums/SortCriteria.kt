/*
 * Enumerates the two sort criteria, NAME and RANGE.
 */
package com.soldator.core.enums

enum class SortCriteria {

    NAME,
    RANGE

}
