package mm.com.merkurworld.soldator.viewmodels

import mm.com.merkurworld.soldator.ui.LifestyleSharedViewModel
import mm.com.merkurworld.soldator.ui.MainContentViewModel
import mm.com.merkurworld.soldator.ui.SecretScreenViewModel
import mm.com.merkurworld.soldator.ui.auth.checkemail.CheckEmailViewModel
import mm.com.merkurworld.soldator.ui.auth.forgotpassword.ForgotPasswordViewModel
import mm.com.merkurworld.soldator.ui.auth.login.LoginViewModel
import mm.com.merkurworld.soldator.ui.auth.register.ECommunicationViewModel
import mm.com.merkurworld.soldator.ui.auth.register.EcommunicationTermsViewModel
import mm.com.merkurworld.soldator.ui.auth.register.RegisterViewModel
import mm.com.merkurworld.soldator.ui.contracts.ContractsViewModel
import mm.com.merkurworld.soldator.ui.contracts.details.ContractDetailsViewModel
import mm.com.merkurworld.soldator.ui.insurance.InsuranceViewModel
import mm.com.merkurworld.soldator.ui.insurance.MainInsuranceViewModel
import mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.choosers.PersonChoiceViewModel
import mm.com.merkurworld.soldator.ui.insurance.dzo.history.HistoryListViewModel
import mm.com.merkurworld.soldator.ui.insurance.dzo.history.HistoryViewModel
import mm.com.merkurworld.soldator.ui.insurance.dzo.history.document_view.ClaimsDocumentViewModel
import mm.com.merkurworld.soldator.ui.insurance.dzo.history.send_documents.DocumentUploadViewModel
import mm.com.merkurworld.soldator.ui.news.NewsViewModel
import mm.com.merkurworld.soldator.ui.partners.PartnerDetailsViewModel
import mm.com.merkurworld.soldator.ui.partners.PartnerMapViewModel
import mm.com.merkurworld.soldator.ui.partners.PartnerViewModel
import mm.com.merkurworld.soldator.ui.postfach.PostfachMainScreenViewModel
import mm.com.merkurworld.soldator.ui.profile.AboutUsViewModel
import mm.com.merkurworld.soldator.ui.profile.CategoriesViewModel
import mm.com.merkurworld.soldator.ui.profile.ChangeLanguageViewModel
import mm.com.merkurworld.soldator.ui.profile.MainProfileViewModel
import mm.com.merkurworld.soldator.ui.profile.PrivacyPolicyTermsViewModel
import mm.com.merkurworld.soldator.ui.profile.ProfileViewModel
import mm.com.merkurworld.soldator.ui.profile.contact.ContactViewModel
import mm.com.merkurworld.soldator.ui.profile.ecommunication.EcommProfileViewModel
import mm.com.merkurworld.soldator.ui.select_country.SelectCountryViewModel
import mm.com.merkurworld.soldator.ui.settings.chagepassword.ChangePasswordViewModel
import mm.com.merkurworld.soldator.ui.settings.changeusername.ChangeUsernameViewModel
import mm.com.merkurworld.soldator.ui.settings.deleteaccount.DeleteAccountViewModel
import mm.com.merkurworld.soldator.ui.settings.general.GeneralSettingsViewModel
import mm.com.merkurworld.soldator.ui.splash.SplashViewModel
import mm.com.merkurworld.soldator.ui.terms_policy.PrivacyViewModel
import mm.com.merkurworld.soldator.ui.terms_policy.TermsOneTimeViewModel
import mm.com.merkurworld.soldator.ui.terms_policy.TermsViewModel
import mm.com.merkurworld.soldator.ui.whatsnew.WhatsNewViewModel

import org.koin.dsl.module

/**
 * Koin module holding every screen view model. Each entry is a factory, so every lookup builds a
 * new instance and Koin keeps no reference to it; any state shared between screens must live
 * outside these objects or be held by whoever owns the retrieved instance.
 */
internal val viewModelModule = module {

    // All constructors here take no arguments, so none of these view models draws dependencies
    // from the Koin graph through this module; adding a constructor parameter means resolving it
    // here with get().
    factory { SelectCountryViewModel() }
    // Although named shared, this is registered as a factory like the rest, so two lookups yield
    // two separate objects and no state passes between them through Koin.
    factory { LifestyleSharedViewModel() }
    factory { SplashViewModel() }
    factory { PartnerDetailsViewModel() }
    factory { NewsViewModel() }
    factory { CategoriesViewModel() }
    factory { WhatsNewViewModel() }
    factory { AboutUsViewModel() }
    factory { PrivacyPolicyTermsViewModel() }
    factory { InsuranceViewModel() }
    factory { MainInsuranceViewModel() }
    factory { HistoryViewModel() }
    factory { DocumentUploadViewModel() }
    factory { ChangeLanguageViewModel() }
    factory { PersonChoiceViewModel() }
    factory { PartnerViewModel() }
    factory { PartnerMapViewModel() }
    factory { MainContentViewModel() }
    factory { ProfileViewModel() }
    factory { SecretScreenViewModel() }
    factory { MainProfileViewModel() }
    factory { RegisterViewModel() }
    factory { LoginViewModel() }
    factory { PrivacyViewModel() }
    factory { TermsViewModel() }
    factory { TermsOneTimeViewModel() }
    factory { ContactViewModel() }
    factory { ForgotPasswordViewModel() }
    factory { ChangeUsernameViewModel() }
    factory { ChangePasswordViewModel() }
    factory { DeleteAccountViewModel() }
    factory { GeneralSettingsViewModel() }
    factory { ContractsViewModel() }
    factory { ContractDetailsViewModel() }
    factory { HistoryListViewModel() }
    factory { CheckEmailViewModel() }
    factory { ECommunicationViewModel() }
    factory { EcommProfileViewModel() }
    factory { EcommunicationTermsViewModel() }
    factory { ClaimsDocumentViewModel() }
    // Each class may be registered only once in this module; Koin rejects or overrides a second
    // definition of the same type, so a duplicate line here is not harmless.
    factory { PostfachMainScreenViewModel() }
}
