/*
 * Passes favorite reads and partner updates straight through to the favorite DAO, with no mapping
 * of its own.
 */
package mm.com.merkurworld.soldator.datasource.favorite

import com.soldator.core.persistance.daos.FavoriteDao
import com.soldator.core.persistance.database.entitites.PartnerEntity

class FavoriteRepo(private val favoriteDao: FavoriteDao) {
    suspend fun getFavorites(): List<PartnerEntity> {
        return favoriteDao.getAll()
    }

    /**
     * Returns the DAO's Int result unchanged.
     */
    suspend fun updatePartner(partnerEntity: PartnerEntity): Int {
        return favoriteDao.updateFavorite(partnerEntity)
    }
}
