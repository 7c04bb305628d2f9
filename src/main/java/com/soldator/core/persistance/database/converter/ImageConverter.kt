/*
 * Stores lists of image records as one JSON text column and rebuilds them with Gson.
 */
package com.soldator.core.persistance.database.converter

import androidx.room.TypeConverter
import com.soldator.core.persistance.database.entitites.ImageEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Collections

class ImageConverter {
    private val gson = Gson()

    @TypeConverter
    fun stringToImageEntities(data: String?): List<ImageEntity>? {
        // A SQL NULL yields a shared, immutable empty list.
        if (data == null) {
            return Collections.emptyList()
        }
        // The anonymous TypeToken subclass keeps the element type despite erasure, so Gson builds
        // ImageEntity objects rather than maps.
        val listType = object : TypeToken<List<ImageEntity?>?>() {
        }.type

        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun imageEntitiesToString(data: List<ImageEntity?>?): String {
        return gson.toJson(data)
    }
}
