package com.soldator.core.persistance.database.entitites

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A favourite partner by id. The favourite screens read Partner rows flagged isFavorite instead.
 */
@Entity(tableName = "favorites")
data class FavoriteEntity(
    @PrimaryKey
    val id: String
)
