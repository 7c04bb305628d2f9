package com.soldator.core.persistance.database.entitites

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Rows are unique by id plus ord, so one id can appear several times with different ord values; pk
 * is not part of the key.
 */
@Entity(tableName = "categories", primaryKeys = ["id", "ord"])
data class CategoryEntity(
    @ColumnInfo(name = "pk")
    val pk: Long,
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "ord")
    val ord: Int,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "icon")
    val icon: String,
    @ColumnInfo(name = "category_icon")
    val category_icon: String,
    @ColumnInfo(name = "category_rebranded")
    val category_rebranded: String?,
    @ColumnInfo(name = "is_selected")
    var isSelected: Boolean = true // Valor por defecto: seleccionado
)
