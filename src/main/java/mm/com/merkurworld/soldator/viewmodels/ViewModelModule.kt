/*
 * Registers the app's screen view models with Koin so that screens can obtain each one by its
 * class. Each entry hands Koin a definition value, and Koin calls it only when a screen requests
 * that view model, not when the module is built. The order of the entries therefore has no effect
 * on how they resolve. The module has no effect until it is passed to a Koin application's modules
 * list.
 */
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

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module holding every screen view model. Each entry is a view model definition: every lookup
 * builds a new instance, kept by the ViewModelStore of the activity or fragment that asked for it;
 * any state shared between screens must live outside these objects or in a store both screens use.
 */
internal val viewModelModule = module {

    // Each definition object resolves its view model's constructor arguments from the Koin graph
    // by type; adding a constructor parameter means resolving it there with get().
    viewModel(definition = SelectCountryViewModelDefinition)
    // Although named shared, this is registered like the rest; screens share one instance only by
    // asking for it through their activity's ViewModelStore (sharedViewModel).
    viewModel(definition = LifestyleSharedViewModelDefinition)
    // The mix of Factory and Definition suffixes means nothing to Koin. viewModel accepts any
    // value of Koin's Definition type, which is a function on a Scope that takes a
    // ParametersHolder, and it keys the entry by the class that function returns.
    viewModel(definition = SplashViewModelFactory)
    viewModel(definition = PartnerDetailsViewModelFactory)
    viewModel(definition = NewsViewModelFactory)
    viewModel(definition = CategoriesViewModelFactory)
    viewModel(definition = WhatsNewViewModelFactory)
    viewModel(definition = AboutUsViewModelFactory)
    viewModel(definition = PrivacyPolicyTermsViewModelFactory)
    // Entries are keyed by returned class and carry no qualifier. A second entry returning the
    // same view model class would compete for the same key, so each class appears once in this
    // list.
    viewModel(definition = InsuranceViewModelDefinition)
    viewModel(definition = MainInsuranceViewModelDefinition)
    viewModel(definition = HistoryViewModelDefinition)
    viewModel(definition = DocumentUploadViewModelDefinition)
    viewModel(definition = ChangeLanguageViewModelDefinition)
    viewModel(definition = PersonChoiceViewModelDefinition)
    viewModel(definition = PartnerViewModelDefinition)
    viewModel(definition = PartnerMapViewModelDefinition)
    // Values a screen passes with parametersOf arrive in the definition's ParametersHolder.
    // Reading a parameter that was not passed fails when the view model is created, not when this
    // module is loaded.
    viewModel(definition = MainContentViewModelDefinition)
    viewModel(definition = ProfileViewModelDefinition)
    viewModel(definition = SecretScreenViewModelDefinition)
    viewModel(definition = MainProfileViewModelDefinition)
    // A dependency that a definition resolves with get() but that no loaded module provides is
    // detected only when that view model is first requested. The resulting exception surfaces in
    // the screen making that request, while every other entry keeps working.
    viewModel(definition = RegisterViewModelDefinition)
    viewModel(definition = LoginViewModelDefinition)
    viewModel(definition = PrivacyViewModelDefinition)
    viewModel(definition = TermsViewModelDefinition)
    viewModel(definition = TermsOneTimeViewModelDefinition)
    viewModel(definition = ContactViewModelDefinition)
    viewModel(definition = ForgotPasswordViewModelDefinition)
    viewModel(definition = ChangeUsernameViewModelFactory)
    viewModel(definition = ChangePasswordViewModelFactory)
    viewModel(definition = DeleteAccountViewModelFactory)
    viewModel(definition = GeneralSettingsViewModelFactory)
    viewModel(definition = ContractsViewModelFactory)
    viewModel(definition = ContractDetailsViewModelFactory)
    // Asking for a view model class that is absent from this list and from every other loaded
    // module makes Koin throw at lookup time. Registering the class here is required before any
    // screen can request it.
    viewModel(definition = HistoryListViewModelFactory)
    viewModel(definition = CheckEmailViewModelFactory)
    viewModel(definition = ECommunicationViewModelFactory)
    viewModel(definition = EcommProfileViewModelFactory)
    viewModel(definition = EcommunicationTermsViewModelFactory)
    viewModel(definition = ClaimsDocumentViewModelFactory)
    // These definition values are referenced without imports, so they must be declared in this
    // package. A new screen needs its own definition value there and a matching viewModel line
    // here.
    viewModel(definition = PostfachMainScreenViewModelFactory)
}
