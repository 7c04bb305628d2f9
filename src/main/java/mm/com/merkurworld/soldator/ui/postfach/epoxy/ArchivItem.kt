/*
 * A card view that lists the documents of one archive group as inflated rows, each with a date, a
 * title, and restore and delete controls. The owner sets postfachDocument and the three callbacks,
 * then calls bind to rebuild the rows, while shouldShow toggles the content area between collapsed
 * and expanded. Every click reports the document's id to the matching callback.
 */
package mm.com.merkurworld.soldator.ui.postfach.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import org.koin.core.component.KoinComponent

import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.databinding.ArchivItemBinding
import mm.com.merkurworld.soldator.ui.postfach.models.PostfachDocumentData
import mm.com.merkurworld.soldator.utils.hide
import mm.com.merkurworld.soldator.utils.show
import mm.com.merkurworld.soldator.utils.toNewDate

class ArchivItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Must be assigned before bind, which reads it; the three callbacks below must be assigned
     * before any row is clicked.
     */
    lateinit var postfachDocument: List<PostfachDocumentData>
    private val binding = ArchivItemBinding.inflate(LayoutInflater.from(context), this, true)
    lateinit var onDeleteClickedListener: (String) -> Unit
    lateinit var onRestoreClickedListener: (String) -> Unit
    lateinit var onDocumentArchivedClicked: (String) -> Unit

    init {
        // Set bottom corners to make rounded corners
        binding.cardView.apply {
            // Only the bottom corners are rounded, by 20 px each; the top corners are square.
            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setTopLeftCornerSize(0f)
                .setTopRightCornerSize(0f)
                .setBottomLeftCornerSize(CORNER_RADIUS)
                .setBottomRightCornerSize(CORNER_RADIUS)
                .build()
        }
    }

    /**
     * Called with no argument, this hides the content, so collapsed is the default.
     */
    fun shouldShow(show: Boolean = false) {
        if (show) {
            binding.contentLayout.show()
        } else {
            binding.contentLayout.hide()
        }
    }

    fun bind() {
        val linearLayout = binding.llDocumentsPostfach
        // Clearing first means a second bind replaces the rows instead of appending another copy.
        linearLayout.removeAllViews()
        postfachDocument.forEach { documentData ->

            val row = LayoutInflater.from(linearLayout.context)
                .inflate(R.layout.arhive_postfach_item, null)

            // toNewDate may yield null, and in that case the date shows as a slash.
            row.findViewById<TextView>(R.id.tvDocumentDate).text =
                documentData.documentDate.toNewDate(true) ?: "/"
            row.findViewById<TextView>(R.id.tvDocumentName).text =
                documentData.documentTitle

            // Each listener captures its own documentData, so a click reports the id of the row it
            // belongs to.
            row.findViewById<LinearLayout>(R.id.llDocumentHolder)
                .setOnClickListener {
                    onDocumentArchivedClicked(documentData.documentId)
                }

            row.findViewById<ImageView>(R.id.restoreImage)
                .setOnClickListener {
                    onRestoreClickedListener(documentData.documentId)
                }

            row.findViewById<ImageView>(R.id.deleteImage)
                .setOnClickListener {
                    onDeleteClickedListener(documentData.documentId)
                }

            linearLayout.addView(row)
        }
    }

    companion object {
        private const val CORNER_RADIUS = 20f
    }
}
