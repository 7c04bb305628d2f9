/*
 * Maps screens to Android string resource ids used as their titles. Some entries share a resource,
 * so different screens can show the same title. Entries hold only the id, and the text is looked
 * up from the app's resources when shown.
 */
package mm.com.merkurworld.soldator.analytics

import mm.com.merkurworld.soldator.R

/**
 * txtRes is a string resource id (R.string), not the text itself.
 */
enum class ScreenTitles(
    val txtRes: Int) {
    WHATSNEW( R.string.Whatsnew),
    SECRET(R.string.app_name),
    /**
     * MAIN and EMPTY point to the same resource, so they show the same title.
     */
    MAIN(R.string.empty),
    EMPTY(R.string.empty),
    MAPSINGLE(R.string.map_screen_title),
    /**
     * HOME and PREVIEW share the same welcome title.
     */
    HOME(R.string.welcome_to_merkur),
    PREVIEW(R.string.welcome_to_merkur),
    ACCOUNT(R.string.label_text_account_validation),
    LANGUAGE(R.string.screen_title_language),
    CLAIM(R.string.claim_upload_screen_title),
    CLAIM_HISTORY(R.string.claim_history_screen_title),
    DZOCARD(R.string.dzo_card),
    ABOUTUS(R.string.screen_title_about_us),
    PROFILE(R.string.screen_title_profile),
    PRIVACY(R.string.label_text_profile_privacy_new),
    TERMS(R.string.label_text_terms),
    NEWS(R.string.label_text_menu_news),
    CONTRACTS(R.string.label_text_menu_contracts),
    PERSONS(R.string.person_title),
    CHOICE(R.string.choice_title),
    PARTNERS(R.string.screen_name_partners),
    REGISTRATION(R.string.screen_title_account_registration),
    SPLASH(R.string.screen_title_splash),
    SETTINGS(R.string.screen_title_settings),
    CHANGEUSERNAME(R.string.screen_title_settings_change_username),
    CHANGEPASSWORD(R.string.screen_title_settings_change_password),
    DELETEACCOUNT(R.string.screen_title_settings_delete_account),
    ECOMUNICATION(R.string.screen_title_ecommunication),
    POSTFACH(R.string.screen_title_postfach)
}
