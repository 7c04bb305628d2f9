package mm.com.merkurworld.soldator.baseui

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController

/**
 * A TypedEpoxyController that builds its models from the data with the given mapper
 */
class BaseEpoxyController<T : Any>(
    private val mapper: (T) -> List<EpoxyModel<*>>
) : TypedEpoxyController<T>() {
    /**
     * Null data adds no models, so the list shows empty until data is set.
     */
    override fun buildModels(data: T?) {
        data?.let { add(mapper(it)) }
    }
}
