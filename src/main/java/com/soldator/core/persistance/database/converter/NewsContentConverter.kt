/*
 * Serializes the content blocks of a news row to JSON text and parses them back with Gson.
 */
package com.soldator.core.persistance.database.converter

import androidx.room.TypeConverter
import com.soldator.core.persistance.database.entitites.NewsContentEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class NewsContentConverter {
    private val gson = Gson()

    /**
     * A SQL NULL column yields an empty list, which matches the non-null return type. Null
     * elements in written lists are encoded as JSON null.
     */
    @TypeConverter
    fun stringToNewsContents(data: String?): List<NewsContentEntity> {
        if (data == null) {
            return emptyList()
        }
        val listType = object : TypeToken<List<NewsContentEntity>?>() {
        }.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun newsContentsEntitiesToString(data: List<NewsContentEntity?>?): String {
        return gson.toJson(data)
    }
}
