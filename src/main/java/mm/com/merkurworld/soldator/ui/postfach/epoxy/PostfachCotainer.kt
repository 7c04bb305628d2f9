/*
 * Holds the groups the controller turns into rows; an empty list gives the empty view.
 */
package mm.com.merkurworld.soldator.ui.postfach.epoxy

data class PostfachCotainer(
    val postfachData: List<PostfachDataItem>
)
