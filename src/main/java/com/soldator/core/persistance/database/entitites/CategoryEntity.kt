package com.soldator.core.persistance.database.entitites

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by pk, which the database assigns when it is 0; one id can appear several times
 * with different ord values.
 */
@Entity(tableName = "category")
data class CategoryEntity(
    @PrimaryKey(autoGenerate = true)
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
    @ColumnInfo(name = "isSelected")
    var isSelected: Boolean = true // Valor por defecto: seleccionado
)
