/*
 * Builds the archive list from a PostfachCotainer. It adds an empty-state row when there are no
 * groups, and otherwise a header followed by a document card for each group. Tapping a header
 * flips that group's isExpanded and rebuilds the list.
 */
package mm.com.merkurworld.soldator.ui.postfach.epoxy

import com.airbnb.epoxy.TypedEpoxyController

import java.util.concurrent.atomic.AtomicInteger

class ArchiveController : TypedEpoxyController<PostfachCotainer>() {

    /**
     * Ids come from a counter that resets on every rebuild, so each row keeps its id while the
     * order of the list stays the same.
     */
    private val globalId = AtomicInteger(1)

    /**
     * These are read when models are built, so a new value reaches the rows only on the next
     * build.
     */
    var restoreClicked: (String) -> Unit = {}
    var deleteClicked: (String) -> Unit = {}
    var documentClicked: (String) -> Unit = {}

    override fun buildModels(data: PostfachCotainer) {
        globalId.set(1)
        if (data.postfachData.isEmpty()) {
            ArhiveEmptyViewModel_()
                .id(globalId.getAndIncrement())
                .addTo(this)
        } else {
            // Ids run in pairs: with two groups, the headers get 1 and 3 and the cards get 2 and
            // 4.
            data.postfachData.forEach { item ->
                PostfachHeaderModel_()
                    .id(globalId.getAndIncrement())
                    .expandState(item.isExpanded)
                    .postFachHeader(item.title)
                    .onHeaderExpanded { _, _, _, _ ->
                        item.isExpanded = !item.isExpanded
                        // The flag is changed on the group object itself, so passing the same data
                        // again rebuilds the list with the new state.
                        setData(data)
                    }
                    .addTo(this)

                // The card is always added; shouldShow only hides its content while the group is
                // collapsed.
                ArchivItemModel_()
                    .id(globalId.getAndIncrement())
                    .shouldShow(item.isExpanded)
                    .onDocumentArchivedClicked(documentClicked)
                    .onDeleteClickedListener(deleteClicked)
                    .onRestoreClickedListener(restoreClicked)
                    .postfachDocument(item.items)
                    .addTo(this)
            }
        }
    }
}
