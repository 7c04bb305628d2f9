/*
 * Maps lists of Location values to a JSON text column and back through Gson.
 */
package com.soldator.core.persistance.database.converter

import androidx.room.TypeConverter
import com.soldator.core.persistance.database.entitites.Location
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LocationConverter {
    private val gson = Gson()

    /**
     * Renaming a Location field changes the JSON keys Gson reads, so rows saved before the rename
     * load with that field unset.
     */
    @TypeConverter
    fun stringToLocationEntities(data: String?): List<Location?>? {
        if (data == null) {
            return emptyList()
        }
        val listType = object : TypeToken<List<Location?>?>() {
        }.type

        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun locationEntitiesToString(data: List<Location?>?): String {
        return gson.toJson(data)
    }
}
