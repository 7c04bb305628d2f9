/*
 * Stores lists of partner benefits as one JSON text column and rebuilds them with Gson.
 */
package com.soldator.core.persistance.database.converter

import androidx.room.TypeConverter
import com.soldator.core.persistance.database.entitites.BenefitEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BenefitsConverter {
    private val gson = Gson()

    /**
     * A SQL NULL reads back as an empty list, but a null list written below is stored as the text
     * null and reads back as null.
     */
    @TypeConverter
    fun stringToLocationEntities(data: String?): List<BenefitEntity?>? {
        if (data == null) {
            return emptyList()
        }
        val listType = object : TypeToken<List<BenefitEntity?>?>() {
        }.type

        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun locationEntitiesToString(data: List<BenefitEntity?>?): String {
        return gson.toJson(data)
    }
}
