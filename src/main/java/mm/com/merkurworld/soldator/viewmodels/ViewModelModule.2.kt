package mm.com.merkurworld.soldator.viewmodels

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each view model class is registered once here; a screen asking Koin for one not listed fails at
 * runtime, not at compile time.
 */
val viewModelModule = module {
    viewModel(definition = SelectCountryViewModelDefinition)
    viewModel(definition = InsuranceViewModelDefinition)
    viewModel(definition = MainInsuranceViewModelDefinition)
    viewModel(definition = HistoryViewModelDefinition)
    viewModel(definition = DocumentUploadViewModelDefinition)
    viewModel(definition = ChangeLanguageViewModelDefinition)
    viewModel(definition = PersonChoiceViewModelDefinition)
    viewModel(definition = PartnerViewModelDefinition)
    viewModel(definition = PartnerMapViewModelDefinition)
    viewModel(definition = MainContentViewModelDefinition)
}
