/*
 * Lists the app's startup states as singletons. ActivityDispatcher picks one state and routes it
 * to a screen.
 */
package mm.com.merkurworld.soldator.app_logic

sealed class ApplicationState {
    object UserLogged: ApplicationState()
    object WhatsNewChanged: ApplicationState()
    object TermsNotAccepted: ApplicationState()
    object TermsOrPPChanged: ApplicationState()
    object CountryNotSelected: ApplicationState()
    object NoUserRegistered: ApplicationState()
    object Undefined: ApplicationState()
}
