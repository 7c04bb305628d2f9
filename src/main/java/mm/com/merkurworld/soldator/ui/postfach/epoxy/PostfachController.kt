/*
 * Turns a PostfachCotainer into Epoxy rows. It adds an empty view when there are no groups, and
 * otherwise a header followed by a document item for each group. Header taps flip the group's flag
 * and rebuild the rows.
 */
package mm.com.merkurworld.soldator.ui.postfach.epoxy

import android.util.Log
import com.airbnb.epoxy.TypedEpoxyController
import java.util.concurrent.atomic.AtomicInteger

class PostfachController : TypedEpoxyController<PostfachCotainer>() {

    /**
     * With two groups, the ids run header 1, item 2, header 3, item 4.
     */
    private val globalId: AtomicInteger = AtomicInteger(1)

    /**
     * Handed to every document item when models are built, so it must be assigned before setData
     * for rows to use it.
     */
    var archiveClicked: (id: String) -> Unit = { _ -> }

    var documentClicked: (id: String) ->  Unit = { _ -> }

    /**
     * Ids come from a counter that resets on every rebuild, so each row keeps its id while the
     * order of the list stays the same.
     */
    override fun buildModels(data: PostfachCotainer) {
        globalId.set(1)
        if(data.postfachData.isEmpty()){
            postfachEmptyView {
                id(this@PostfachController.globalId.getAndIncrement())
            }
        }else
        for (item in data.postfachData) {
            Log.d("BUILDMODEL", "for item")
            postfachHeader {
                id(this@PostfachController.globalId.getAndIncrement())
                postFachHeader(item.title)
                expandState(item.isExpanded)
                onHeaderExpanded { header, expandState, _, _ ->
                    item.isExpanded = !item.isExpanded
                    // Passes the same container again; the flag changed in place, so the rebuild
                    // shows the group's item with its new state.
                    this@PostfachController.setData(data)
                }
            }

            posteingangItem {
                id(this@PostfachController.globalId.getAndIncrement())
                postfachDocument(item.items)
                onArchiveClickedListener(this@PostfachController.archiveClicked)
                onDocumentClickedListener(this@PostfachController.documentClicked)
                shouldShow(item.isExpanded)
            }
        }
    }
}
