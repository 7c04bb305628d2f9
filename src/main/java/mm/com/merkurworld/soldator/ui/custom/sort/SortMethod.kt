/*
 * Pairs a display name with the sort criterion it applies.
 */
package mm.com.merkurworld.soldator.ui.custom.sort

import com.soldator.core.enums.SortCriteria

data class SortMethod(val name: String, val method: SortCriteria)
