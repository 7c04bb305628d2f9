/*
 * Shows the documents of one group as a card of rows below its header. Epoxy sets the props, then
 * bind rebuilds the document list from postfachDocument and wires each row's taps to the two
 * listeners with that document's id. shouldShow only shows or hides the content layout, so a
 * collapsed group still builds its rows.
 */
package mm.com.merkurworld.soldator.ui.postfach.epoxy

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.databinding.PostfachDocumentBinding
import mm.com.merkurworld.soldator.ui.postfach.models.PostfachDocumentData
import mm.com.merkurworld.soldator.utils.hide
import mm.com.merkurworld.soldator.utils.show
import mm.com.merkurworld.soldator.utils.toNewDate
import org.koin.core.component.KoinComponent

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PosteingangItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    private val binding: PostfachDocumentBinding = PostfachDocumentBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        private const val CORNER_RADIUS = 20.0f
    }

    /**
     * Must be set before bind runs, because reading an unset lateinit property throws.
     */
    @ModelProp
    lateinit var postfachDocument: List<PostfachDocumentData>

    @ModelProp
    lateinit var onArchiveClickedListener: (String) -> Unit

    @ModelProp
    lateinit var onDocumentClickedListener: (String) -> Unit

    /**
     * The model calls this setter; defaults to false, so an item left unset
     * stays collapsed.
     */
    @JvmOverloads
    @ModelProp
    fun shouldShow(show: Boolean = false){
        if(show){
           binding.contentLayout.show()
        }else{
            binding.contentLayout.hide()
        }
    }

    init {
        // Squares the top corners and rounds the bottom two by CORNER_RADIUS, leaving the card's
        // other shape settings as they were.
        binding.cardView.shapeAppearanceModel = binding.cardView.shapeAppearanceModel
            .toBuilder()
            .setTopLeftCornerSize(0.0f)
            .setTopRightCornerSize(0.0f)
            .setBottomLeftCornerSize(CORNER_RADIUS)
            .setBottomRightCornerSize(CORNER_RADIUS)
            .build()
    }

    @AfterPropsSet
    fun bind() {
        Log.d("BUILDMODEL", "PosteingangItem")
        // Clears the rows from an earlier bind, since a recycled view would otherwise append a
        // second copy of every document.
        binding.llDocumentsPostfach.removeAllViews()
        postfachDocument.forEach { data ->
            Log.d("BUILDMODEL", "document")
            val view = LayoutInflater.from(binding.llDocumentsPostfach.context).inflate(R.layout.postfack_document_item, null)
            // Shows "/" when toNewDate gives null for the document date.
            view.findViewById<TextView>(R.id.tvDocumentDate).text = data.documentDate.toNewDate(true) ?: "/"
            view.findViewById<TextView>(R.id.tvDocumentName).text = data.documentTitle
            view.findViewById<LinearLayout>(R.id.llDocumentHolderPostgaing)
                .setOnClickListener {  onDocumentClickedListener.invoke(data.documentId) }
            view.findViewById<ImageView>(R.id.archiveImage).setOnClickListener {  onArchiveClickedListener.invoke(data.documentId) }
            binding.llDocumentsPostfach.addView(view)
        }
    }
}
