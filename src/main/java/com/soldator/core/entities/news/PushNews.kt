package com.soldator.core.entities.news

import com.soldator.core.persistance.database.entitites.NewsEntity

/**
 * Wraps a possibly null news entity; shouldRedirectToWeb defaults to false.
 */
data class PushNews(
    val news: NewsEntity?,
    val shouldRedirectToWeb: Boolean = false
)
