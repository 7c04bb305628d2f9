/*
 * Flips a partner's favorite flag, logs tracking events for the new state, and then saves the
 * changed partner through the repository.
 */
package mm.com.merkurworld.soldator.datasource.favorite

import com.soldator.core.persistance.database.entitites.PartnerEntity
import com.soldator.core.tracking.EventSender

import java.io.IOException

class FavoriteService(private val favoriteRepo: FavoriteRepo, private val eventSender: EventSender) {
    suspend fun updateFavorites(favorite: PartnerEntity) {
        // The caller's object is changed in place before logging, so the branch below tests the
        // new state.
        favorite.isFavorite = !favorite.isFavorite
        if(!favorite.isFavorite) {

            // tracking ids for removing a favorite
            try{
                // If this throws an IOException, the detailed event below is skipped. The
                // exception is only printed, so the save still happens.
                eventSender.logEvent(EventSender.REMOVE_FAVORITES)
                try {
                    eventSender.logEventWithOpt(EventSender.ON_FAVOURITE_REMOVED, favorite.id)
                }catch (e: IOException){
                    e.printStackTrace()
                }
            }catch (e: IOException){
                e.printStackTrace()
            }
        }else{
            // tracking ids for adding a favorite
            try {
                eventSender.logEvent(EventSender.ADD_FAVORITES)
                try {
                    eventSender.logEventWithOpt(EventSender.ON_FAVOURITE_ADDED, favorite.id)
                }catch (e: IOException){
                    e.printStackTrace()
                }
            }catch (e: IOException){
                e.printStackTrace()
            }
        }
        // This save runs on both branches after logging. Logged IOExceptions never stop it, but
        // any other exception would.
        favoriteRepo.updatePartner(favorite)
    }
}
