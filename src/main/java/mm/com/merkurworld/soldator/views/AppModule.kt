/*
 * Registers three Koin singletons: user management, a pop-up dialog, and an activity dispatcher.
 * The activity dispatcher is built from the user management instance declared here, and the other
 * dependencies are resolved from the container.
 */
package mm.com.merkurworld.soldator.views

import com.soldator.core.network.countries.CountryResolver
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.daos.UserProfileDao
import com.soldator.core.persistance.userdata.ClaimManager
import com.soldator.core.persistance.userdata.UserManagement
import com.soldator.core.persistance.userdata.UserStorage
import mm.com.merkurworld.soldator.app_logic.ActivityDispatcher
import mm.com.merkurworld.soldator.app_logic.ConditionsManager
import mm.com.merkurworld.soldator.app_logic.WhatsNewManager
import mm.com.merkurworld.soldator.utils.PopUpDialog
import org.koin.dsl.module

val appModule = module {

  // Storage, claim and profile DAO types are not declared here, so another loaded module must
  // supply them or creation fails.
  single { UserManagement(get<UserStorage>(), get<AppStorage>(), get<ClaimManager>(), get<UserProfileDao>()) }

  single { PopUpDialog() }

  single { ActivityDispatcher(get<ConditionsManager>(), get<WhatsNewManager>(), get<AppStorage>(), get<CountryResolver>(), get<UserManagement>()) }

}
