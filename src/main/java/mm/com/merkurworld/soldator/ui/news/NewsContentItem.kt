package mm.com.merkurworld.soldator.ui.news

/**
 * Holds one article block: content is HTML text, or an image URL when newsContentTypeId is "2".
 */
data class NewsContentItem(val content: String, val newsContentTypeId: String)
