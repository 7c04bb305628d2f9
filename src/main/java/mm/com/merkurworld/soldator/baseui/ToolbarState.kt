/*
 * Declares a fixed set of named constants for toolbar states; it holds no behavior, so each value
 * is only an identity that other code can compare or switch on.
 */
package mm.com.merkurworld.soldator.baseui

enum class ToolbarState {
    MAINCONTENT,
    WHATS_NEW,
    LIFESTYLE,
    LEFTMENU,
    FAVORITE,
    NEWS,
    PARTNERS,
    CATEGORIES,
    PARTNERS_MAP,
    ABOUT_US,
    TERMS,
    PRIVACY,
    CONTRACTS,
    INSURANCE,
    CONTRACT_DOCUMENT,
    CLAIMS_UPLOAD,
    ACCOUNT_SELECT,
    DZO_CARD,
    CLAIMS_HISTORY,
    CLAIMS_TYPE,
    DOD_TYPE,
    MAILBOX,
    MAILBOX_DOCUMENT,
    LANGUAGE,
    PROFILE,
    ACCOUNT_VALIDATION,
    MEMBERSHIPCARD,
    DOCUMENT_ACTIVITY,
    BIOMETRIC,
    DOCUMENT_LIST,
    DOCUMENT_PDF
}
