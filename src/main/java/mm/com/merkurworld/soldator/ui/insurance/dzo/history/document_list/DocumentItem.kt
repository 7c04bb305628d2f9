/*
 * Card view that lists claim documents: the card gets square top and rounded bottom corners, and
 * bind rebuilds one row per entry of documentsList. Both documentsList and
 * onDocumentClickedListener are lateinit, so set them before bind and before any row is tapped;
 * shouldShow toggles the content area apart from the rows.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.history.document_list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.shape.ShapeAppearanceModel

import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.databinding.ContractDocumentsBinding
import mm.com.merkurworld.soldator.utils.hide
import mm.com.merkurworld.soldator.utils.show
import mm.com.merkurworld.soldator.utils.toNewDate

class DocumentItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ContractDocumentsBinding =
        ContractDocumentsBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var documentsList: List<ClaimDocumentData>
    /**
     * Read only when a row that has a uri is tapped.
     */
    lateinit var onDocumentClickedListener: (ClaimDocumentData) -> Unit

    init {
        binding.cardView.run {
            // Built from the card's current model so only the corner sizes change.
            val shapeAppearanceModel = ShapeAppearanceModel.Builder(shapeAppearanceModel)
                .setTopLeftCornerSize(0F)
                .setTopRightCornerSize(0F)
                .setBottomLeftCornerSize(CORNER_RADIUS)
                .setBottomRightCornerSize(CORNER_RADIUS)
                .build()
            this.shapeAppearanceModel = shapeAppearanceModel
        }
    }

    /**
     * The default lets callers omit the argument, which hides the content.
     */
    @JvmOverloads
    fun shouldShow(show: Boolean = false) {
        if (show) binding.contentLayout.show()
        else binding.contentLayout.hide()
    }

    fun bind() {
        binding.llDocuments.run {
            // Clears earlier rows so repeated bind calls do not stack duplicates.
            removeAllViews()
            // An empty list shows a single no-document row.
            if (documentsList.isEmpty()) {
                addView(
                    LayoutInflater.from(context).inflate(R.layout.contract_no_document_row, null)
                )
            } else documentsList.forEach {
                // Entries without a uri get a plain no-document row with no click listener.
                val contractView = if (it.uri != null) {
                    LayoutInflater.from(context).inflate(R.layout.contract_document_row, null).apply {
                        findViewById<TextView>(R.id.tvDocumentName).text = it.name
                        findViewById<TextView>(R.id.tvDocumentDate).text =
                            it.date.toNewDate(it.southTyrol) ?: "/"
                        setOnClickListener { _ ->
                            onDocumentClickedListener(it)
                        }
                    }
                } else LayoutInflater.from(context)
                    .inflate(R.layout.contract_no_document_row, null)
                this.addView(contractView)
            }
        }
    }

    companion object {
        private const val CORNER_RADIUS = 20F
    }

}
