/*
 * Registers the category, category persistence, partner and favorite repositories with Koin as
 * singletons, with each constructor argument filled in by type through get().
 */
package mm.com.merkurworld.soldator

import mm.com.merkurworld.soldator.datasource.category.CategoriesPersistenceRepo
import mm.com.merkurworld.soldator.datasource.category.CategoryRepository
import mm.com.merkurworld.soldator.datasource.favorite.FavoriteRepo
import mm.com.merkurworld.soldator.datasource.partners.PartnerRepository

import org.koin.dsl.module

val repositoryModule = module {
    single{ CategoryRepository( get(), get() )  }
    single { CategoriesPersistenceRepo( get() ) }
    single{ PartnerRepository(  get(), get(), get() ) }
    single{ FavoriteRepo( get() ) }
}
