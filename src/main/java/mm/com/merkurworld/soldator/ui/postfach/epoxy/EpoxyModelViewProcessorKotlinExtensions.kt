/*
 * Extension builders let a controller add each row inside a lambda. Each one creates a new
 * generated model, applies the caller's settings to it, and then adds it to the collector.
 * Anything the row needs, such as its id, must be set inside the lambda.
 */
package mm.com.merkurworld.soldator.ui.postfach.epoxy

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.archivItem(modelInitializer: ArchivItemModelBuilder.() -> Unit) {
    add(ArchivItemModel_().apply(modelInitializer))
}

inline fun ModelCollector.arhiveEmptyView(modelInitializer: ArhiveEmptyViewModelBuilder.() -> Unit) {
    add(ArhiveEmptyViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.posteingangItem(modelInitializer: PosteingangItemModelBuilder.() -> Unit) {
    add(PosteingangItemModel_().apply(modelInitializer))
}

inline fun ModelCollector.postfachEmptyView(modelInitializer: PostfachEmptyViewModelBuilder.() -> Unit) {
    add(PostfachEmptyViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.postfachHeader(modelInitializer: PostfachHeaderModelBuilder.() -> Unit) {
    add(PostfachHeaderModel_().apply(modelInitializer))
}
