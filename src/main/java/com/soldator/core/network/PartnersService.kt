/*
 * Passes two reads straight to PartnersApi inside execute: the category list takes no language,
 * and the partner list takes only the one given. Nothing is cached or stored here.
 */
package com.soldator.core.network

import com.soldator.core.BaseRepository
import com.soldator.core.Output
import com.soldator.core.network.api.PartnersApi
import com.soldator.core.persistance.database.entitites.CategoryEntity
import com.soldator.core.persistance.database.entitites.PartnerEntity

/**
 * Categories and partners from the central resources host, each wrapped in an Output.
 */
class PartnersService(private val partnersApi: PartnersApi) : BaseRepository() {

    suspend fun getAllCategoriesList(): Output<List<CategoryEntity>> = execute { partnersApi.getAllCategoriesList() }

    suspend fun getPartnersList(language: String): Output<List<PartnerEntity>> =
        execute { partnersApi.getPartnersList(language) }
}
