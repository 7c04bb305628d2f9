/*
 * A custom card view that lists a contract's documents, one row per entry, with only its bottom
 * corners rounded. Callers set documentsList and onDocumentClickedListener, then call bind(),
 * which rebuilds every row from the list. Rows with a uri show a date and forward taps to the
 * listener. Other rows, or an empty list, show a placeholder row. shouldShow toggles the content
 * section independently of binding.
 */
package mm.com.merkurworld.soldator.ui.contracts.details.epoxy.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.shape.ShapeAppearanceModel

import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.databinding.ContractDocumentsBinding
import mm.com.merkurworld.soldator.ui.contracts.details.ContractDetailsDocumentData
import mm.com.merkurworld.soldator.utils.hide
import mm.com.merkurworld.soldator.utils.show
import mm.com.merkurworld.soldator.utils.toNewDate

class ContractDocument @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ContractDocumentsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Must be assigned before bind(), or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var documentsList: List<ContractDetailsDocumentData>
    /**
     * Only rows whose uri is non-null call this, so it must be set before such a row is tapped.
     */
    lateinit var onDocumentClickedListener: (ContractDetailsDocumentData) -> Unit


    init {
    	// Only the bottom corners of the card are rounded
    	val card = binding.cardView
    	// Building from the current model changes only the corner sizes and keeps any other shape
    	// settings.
    	card.shapeAppearanceModel = card.shapeAppearanceModel
    		.toBuilder()
    		.setTopLeftCornerSize(0f)
    		.setTopRightCornerSize(0f)
    		.setBottomLeftCornerSize(CORNER_RADIUS)
    		.setBottomRightCornerSize(CORNER_RADIUS)
    		.build()
    }


    /**
     * The default is false, so shouldShow() with no argument hides the content.
     */
    fun shouldShow(show: Boolean = false) {
        if (show) {
            binding.contentLayout.show()
        } else {
            binding.contentLayout.hide()
        }
    }

    fun bind() {
        with(binding.llDocuments) {
        	// Clearing first stops repeated bind() calls from adding duplicate rows.
        	removeAllViews()
	        if (documentsList.isEmpty()) {
		        addView(LayoutInflater.from(context).inflate(R.layout.contract_no_document_row, null))
	        } else {
                documentsList.forEach {  contractDetailsDocumentData ->
                	val view = if (contractDetailsDocumentData.uri != null) {
		                val child = LayoutInflater.from(context).inflate(R.layout.contract_document_row, null)
                        // Shows "/" when toNewDate returns null.
                        child.findViewById<TextView>(R.id.tvDocumentDate).text = contractDetailsDocumentData.date.toNewDate(contractDetailsDocumentData.southTyrol) ?: "/"
                        child.setOnClickListener {
                        	onDocumentClickedListener.invoke(contractDetailsDocumentData)
                        }
    			        child
	                } else {
		                // An entry without a uri gets a placeholder row with no click listener.
		                LayoutInflater.from(context).inflate(R.layout.contract_no_document_row, null)
	                }
	                addView(view)
                }
	        }
        }
    }
    
    companion object {
        
        /**
         * Passed to the builder as a raw size in pixels.
         */
        private const val CORNER_RADIUS = 20.0f
        
    }

}
