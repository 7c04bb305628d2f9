/*
 * Lists the app's screens, each paired with the name that Analytics.logScreen sends as the
 * Firebase SCREEN_NAME parameter. Several screens come in per-country variants (Austria, Croatia,
 * and one for all other countries), and the claim and contract flows each have an entry for every
 * step. Reports are grouped by the string and not by the constant, so renaming a constant changes
 * nothing in analytics. Changing a string starts a new screen name.
 */
package mm.com.merkurworld.soldator.analytics

/**
 * The screen string is the value recorded in analytics. Entries are told apart there only by this
 * string, not by the constant.
 */
enum class ScreenNames(val screen: String) {

    SPLASH("SplashScreen"),
    SELECT_COUNTRY("Select country"),

    WHAT("What's New"),
    PREVIEW("Preview"),

    TERMS("Terms"),
    PRIVACY("Privacy policy"),


    /**
     * The country variants let reports split the same screen by market, for example LOGIN_AUSTRIA
     * versus LOGIN_CROATIA.
     */
    LOGIN_AUSTRIA("Austria login"),
    LOGIN_CROATIA("Croatia login"),
    LOGIN_OTHER("Other coutries login"),

    MAIN_SCREEN_AUSTRIA("Austria main menu"),
    MAIN_SCREEN_CROATIA("Croatia main menu"),
    MAIN_SCREEN_OTHER("Other country main menu"),

    INSURANCE_AUSTRIA("Austria insurance"),
    INSURANCE_CROATIA("Croatia insurance"),

    LIFESTYLE("Lifestyle"),

    CLAIMS_AUSTRIA("Austria claim"),
    ACCOUNT_SELECTION("Account selection"),
    CLAIMS_AUSTRIA_FINAL_SCREEN("Austria claim final"),

    MAILBOX("Mailbox"),
    MAILBOX_DOCUMENT("Mailbox document"),

    CONTRACTS("Contracts"),
    CONTRACT_LIST("Contract list"),
    CONTRACT_DETAILS("Contract details"),
    CONTRACT_DOCUMENT_LIST("Contract document list"),
    CONTRACT_DOCUMENT("Contract document"),

    CLAIM_TYPE("Choose claim type"),

    DZO_CROATIA("DZO claim"),
    DOD_TYPE("Choose DOD claim type"),
    PAYMENT_OPTIONS("DZO payment options"),

    CLAIMS_CROATIA_FINAL_SCREEN("Croatia claim final"),

    /**
     * Claim flow steps each get their own entry so the funnel can be followed screen by screen.
     */
    INDICATION_CLAIM_MEDICAL("Claim by indication medical"),
    INDICATION_CLAIM_RECEIPT("Claim by indication receipt"),
    INDICATION_CLAIM_ACCOUNT("Croatia claim final"),


    CHOICE_CLAIM("Claim by choice"),

    CLAIM_HISTORY_LIST("Claim history list"),
    CLAIM_HISTORY_DETAILS("Claim history details"),
    CLAIM_HISTORY_DOCUMENT("Claim history document"),

    /**
     * The indentation below only suggests a menu hierarchy. The enum itself is flat, and the
     * entries are plain siblings.
     */
    SIDE_MENU("Side menu"),
        PROFILE("Profile"),
            BIOMETRIC("Biometric settings"),
            ACCOUNT_VALIDATION("Account validation"),
            ABOUT_US("About Us"),
            CHANGE_LANGUAGE("Change language"),
        NEWS_DETAILS("News details"),
            APP_LOCK("App lock"),
        NEWS_LIST("News list"),
        PARTNERS_LIST("Partner list"),
            FAVORITE_LIST("Favorite partner list"),
            CATEGORY_LIST("Categories list"),
            PARTNER_MAP("Partners map"),
            PARTNER_DETAILS("Partner details"),
            PARTNER_LOCATIONS("Partner locations"),
            PARTNER_BENEFITS("Partner benefits"),
            PARTNER_LOCATION_MAP("Partner location map"),
        MEMBERSHIP_CARD("Membership card"),
    DZO_CARD("DZO card"),
    }
