package com.soldator.core.entities.news

import com.soldator.core.persistance.database.entitites.NewsEntity

/**
 * Wraps a possibly null news entity; show defaults to false, so a push is hidden unless set.
 */
data class PushNews(
    val news: NewsEntity?,
    val show: Boolean = false
)
