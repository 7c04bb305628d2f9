/*
 * A label that shows a comma-joined list of category names and has a close button. Closing hides
 * the label and then runs the onClose callback.
 */
package mm.com.merkurworld.soldator.ui.partners

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.soldator.core.persistance.database.entitites.CategoryEntity
import mm.com.merkurworld.soldator.databinding.CategoryLabelBinding

class CategoriesLabel(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The default is a no-op, so the close button works even if the owner never sets a callback.
     */
    var onClose : ()->Unit = {}
    private val binding : CategoryLabelBinding
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context,null)

    init {
        binding = CategoryLabelBinding.inflate(LayoutInflater.from(context),this)
        binding.closeCategories.setOnClickListener {
         // The label is hidden before onClose runs, so the callback already sees the label as
         // gone.
         this.visibility = GONE
            onClose()
        }
    }

    /**
     * A list of exactly 9 entries hides the label, but its text is still updated. Nothing in this
     * method makes the label visible again.
     */
    fun setCategories(list : List<CategoryEntity>) {

        if(list.size == 9) {
            this.visibility = GONE
        }

        val sb = StringBuilder()
        val categories = list.map { it.name }
        // A comma goes after every name but the last, with no spaces. For example, names A, B and
        // C give "A,B,C". An empty list gives an empty string.
        categories.forEachIndexed { index, category ->
            sb.append(category)
            if(index < list.size - 1) {
                sb.append(",")
            }
        }
        binding.categoriesInfo.text = sb.toString()
    }


}
