/*
 * Works out which restricted areas the user may see and turns a pending push into a navigation
 * target, exposing both as LiveData for MainContentActivity. The activity adds this object as a
 * lifecycle observer, so every ON_RESUME recomputes the rights from the app configuration, the
 * detected country and the user's claim permission. checkPush runs once per fresh activity: it
 * reads the push data from PushManager, looks up the pushed item and then publishes the result
 * wrapped in Event. Both outputs are set from viewModelScope coroutines, because the lookups and
 * the claim check suspend.
 */
package mm.com.merkurworld.soldator.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.soldator.core.network.countries.CountryRepository
import com.soldator.core.network.countries.CroatiaCheck
import com.soldator.core.network.countries.CroatiaSpecialCase
import com.soldator.core.network.countries.SouthTyrolCheck
import com.soldator.core.network.countries.SouthTyrolSpecialCase
import com.soldator.core.persistance.database.entitites.NewsEntity
import com.soldator.core.persistance.userdata.UserManagement
import com.soldator.core.tracking.EventSender
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.app_logic.AppConfigurationManager
import mm.com.merkurworld.soldator.datasource.partners.SearchPartnersService
import mm.com.merkurworld.soldator.notifications.push.PushManager
import mm.com.merkurworld.soldator.notifications.push.PushType
import mm.com.merkurworld.soldator.utils.Event

/**
 * The main screen's model: on each resume it checks which parts the user may use, and it turns the
 * push that SplashActivity handed to PushManager into the screen the push points at.
 */
class MainContentViewModel(
    private val pushManager: PushManager,
    private val countryRepository: CountryRepository,
    private val searchPartnersService: SearchPartnersService,
    private val appConfigurationManager: AppConfigurationManager,
    private val userManagement: UserManagement,
    private val southTyrolSpecialCase: SouthTyrolSpecialCase,
    private val croatiaSpecialCase: CroatiaSpecialCase,
) : BaseViewModel(), LifecycleObserver, SouthTyrolCheck, CroatiaCheck {

    /**
     * lifestyle is false when the app documents disable the lifestyle part; claims is true only in
     * the countries with a claims service (Croatia, South Tyrol) for a user with a stored claim type.
     */
    data class Rights(val lifestyle: Boolean, val claims: Boolean)

    /**
     * Where a push leads: news carries the news found for the pushed id, partner and benefit the
     * stored partner's id, claim the claim's id; a custom push opens the main screen only.
     */
    sealed class PushTarget {
        /**
         * Holds the whole news entity, not just its id, because the activity passes it as the
         * newsContent argument.
         */
        data class News(val news: NewsEntity) : PushTarget()
        data class Partner(val partnerId: String) : PushTarget()
        data class Benefit(val partnerId: String) : PushTarget()
        /**
         * An Int because the pushed id string is parsed with toIntOrNull; ids that are not numbers
         * never get here.
         */
        data class Claim(val claimId: Int) : PushTarget()
        /**
         * An object, so the equality check in checkPush matches it by identity.
         */
        object Custom : PushTarget()
    }

    /**
     * Written only inside coroutines launched in viewModelScope; rights has no value until the
     * first resume has finished its check.
     */
    private val _rights = MutableLiveData<Rights>()
    val rights: LiveData<Rights> get() = _rights

    private val _pushTarget = MutableLiveData<Event<PushTarget>>()
    val pushTarget: LiveData<Event<PushTarget>> get() = _pushTarget

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun funCheckRights() {
        // A coroutine is needed because claimRights suspends. The value is recomputed and emitted
        // again even when nothing has changed.
        viewModelScope.launch {
            _rights.value = Rights(!appConfigurationManager.lifestyleDisabled(), claimRights())
        }
    }

    /**
     * Publishes one target for the push PushManager holds, if any; a pushed item that cannot be
     * found (no such news or stored partner, no claim rights) leads nowhere.
     */
    fun checkPush() {
        // Returns before starting a coroutine when no push is active, so nothing is logged or
        // published.
        if (!pushManager.isActive()) return
        viewModelScope.launch {
            // Read once and shared by the partner, benefit and claim branches; the news branch
            // uses the second element of newsPush instead.
            val itemId = pushManager.pushItemId()
            val target = when (pushManager.type()) {
                // firstOrNull takes the first news the flow emits, or null if the flow completes
                // empty, which ends the chain with no target.
                PushType.NEWS -> pushManager.newsPush().second
                    ?.let { countryRepository.pushNews(it).firstOrNull() }
                    ?.let { PushTarget.News(it) }
                // The target carries the found partner's id, not itemId, so a push for a partner
                // missing from storage gives no target.
                PushType.PARTNER -> itemId?.let { searchPartnersService.searchPartnersById(it) }
                    ?.let { PushTarget.Partner(it.id) }
                PushType.BENEFIT -> itemId?.let { searchPartnersService.searchPartnersById(it) }
                    ?.let { PushTarget.Benefit(it.id) }
                // For example, an id of "17" with claim rights becomes Claim(17), while "abc", or
                // a user without rights, yields null. takeIf is inline, which lets the suspending
                // claimRights run inside its lambda.
                PushType.CLAIM -> itemId?.toIntOrNull()?.takeIf { claimRights() }?.let { PushTarget.Claim(it) }
                PushType.CUSTOM -> PushTarget.Custom
                PushType.UNKONW -> null
            }
            // Logs only when a target was resolved, and counts custom pushes under their own
            // event.
            target?.let {
                logEvent(if (it == PushTarget.Custom) EventSender.CUSTOM_PUSH_OPEN else EventSender.PUSH_OPEN)
                _pushTarget.value = Event(it)
            }
        }
    }

    /**
     * Short-circuits: canUploadClaims is consulted only when the country is Croatia or South
     * Tyrol, and Croatia is checked first.
     */
    private suspend fun claimRights() = (isCroatiaCheck() || isSouthTyrol()) && userManagement.canUploadClaims()

    override fun isSouthTyrol(): Boolean = southTyrolSpecialCase.isSouthTyrol()

    override fun isCroatiaCheck(): Boolean = croatiaSpecialCase.isCroatia()
}
