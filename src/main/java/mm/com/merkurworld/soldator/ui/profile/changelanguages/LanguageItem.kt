/*
 * Holds a language's display name and code, with selected defaulting to false.
 */
package mm.com.merkurworld.soldator.ui.profile.changelanguages

data class LanguageItem(val name: String, val code: String, val selected: Boolean = false)
