/*
 * Registers the app's services in a Koin graph, where each get() is resolved by type from the
 * loaded modules when the instance is first requested. Definitions marked single give one shared
 * instance per Koin container, and factory ones give a new instance on each request.
 */
package mm.com.merkurworld.soldator

import androidx.core.util.PatternsCompat
import com.soldator.core.network.countries.CroatiaClaimService
import com.soldator.core.network.countries.TyrolClaimService
import com.soldator.core.persistance.userdata.ClaimManager
import kotlinx.coroutines.Dispatchers
import mm.com.merkurworld.soldator.app_logic.AppConfigurationManager
import mm.com.merkurworld.soldator.app_logic.ConditionsManager
import mm.com.merkurworld.soldator.app_logic.ContractManager
import mm.com.merkurworld.soldator.app_logic.LifestyleManager
import mm.com.merkurworld.soldator.app_logic.PostfachManager
import mm.com.merkurworld.soldator.app_logic.UserProfileManager
import mm.com.merkurworld.soldator.app_logic.WhatsNewManager
import mm.com.merkurworld.soldator.app_logic.use_case.FetchContractListUseCase
import mm.com.merkurworld.soldator.datasource.favorite.FavoriteService
import mm.com.merkurworld.soldator.datasource.partners.SearchPartnersService
import mm.com.merkurworld.soldator.notifications.push.PushManager
import mm.com.merkurworld.soldator.synchronization.DataSync
import mm.com.merkurworld.soldator.ui.insurance.ClaimsMainService
import mm.com.merkurworld.soldator.ui.insurance.image_handling.ImageConversion
import mm.com.merkurworld.soldator.ui.insurance.image_handling.ImageResizer
import mm.com.merkurworld.soldator.ui.partners.PartnerCategorizer
import mm.com.merkurworld.soldator.ui.partners.PartnersSort
import mm.com.merkurworld.soldator.utils.ErrorMapper
import mm.com.merkurworld.soldator.utils.LocationService
import mm.com.merkurworld.soldator.utils.validators.RegexValidator
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import selmedor.blueprint.async.coroutines.CoroutineDispatcherProvider

/**
 * Declaration order in this block does not matter, because lookups are lazy; a type with no
 * matching definition only fails at first lookup, with an exception.
 */
val servicesModule = module {
    single { DataSync(get(), get(), get()) }
    single { SearchPartnersService(get(), get(), get()) }


    single { FavoriteService(get(), get()) }

    single { CroatiaClaimService(get(), get()) }
    single { TyrolClaimService(get(), get()) }
    single { ClaimsMainService(get(), get(), get()) }

    // At least 8 characters with a lowercase letter, an uppercase letter, a digit and a special character
    val PASSWORD_VALIDATION_REGEXP = """^(?=.*[a-z])(?=.*[A-Z])(?=.*\d)(?=.*[@#$!^\-%*?&])[A-Za-z\d@#$!^\-%*?&]{8,}$""".toRegex()

    // Both validators have the type RegexValidator, so callers must ask for them with the same
    // named qualifier. Each message string is read once, when its single is first created.
    single(named("EMAIL_VALIDATOR")) { RegexValidator(PatternsCompat.EMAIL_ADDRESS.toRegex(), androidContext().getString(R.string.alert_message_email_error)) }
    // The final character class also rejects any character outside the listed letters, digits and
    // symbols: "Abcdefg1!" matches, while "Abc defg1!" fails on the space.
    single(named("PASSWORD_VALIDATOR")) { RegexValidator(PASSWORD_VALIDATION_REGEXP, androidContext().getString(R.string.password_criteria_not_matched)) }

    factory { PartnerCategorizer(get(), get()) }
    // Context-based helpers are factories, so each injection gets a new instance built with the
    // context given to Koin at startup.
    factory { LocationService(androidContext()) }

    factory { ImageResizer(androidContext()) }
    factory { ImageConversion(androidContext(), get()) }

    factory { FetchContractListUseCase(get(), get(), get(), get(), get(), get()) }

    // The immediate main dispatcher runs work at once when already on the main thread instead of
    // posting it.
    single { CoroutineDispatcherProvider(Dispatchers.IO, Dispatchers.Default, Dispatchers.Main.immediate) }
    single { PartnersSort() }
    single { PushManager() }

    single { ConditionsManager(get(), get()) }
    single { LifestyleManager(get(), get()) }
    single { WhatsNewManager(get()) }
    single { AppConfigurationManager(get()) }
    single { ErrorMapper(androidContext()) }
    single { UserProfileManager(get(), get()) }
    single { ContractManager(get(), get()) }
    single { ClaimManager(get(), get(), get()) }
    single { PostfachManager(androidContext(), get()) }
}
