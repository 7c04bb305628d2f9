/*
 * A row shown when there are no groups to list. It only inflates its layout into itself and takes
 * no model props, so the controller sets nothing on it but an id.
 */
package mm.com.merkurworld.soldator.ui.postfach.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelView
import mm.com.merkurworld.soldator.databinding.PostfachEmptyViewBinding
import org.koin.core.component.KoinComponent

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PostfachEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view.
     */
    private val binding = PostfachEmptyViewBinding
        .inflate(LayoutInflater.from(context), this, true)
}
