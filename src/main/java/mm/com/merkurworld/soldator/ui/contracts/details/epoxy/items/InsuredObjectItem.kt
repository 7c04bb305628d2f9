/*
 * Shows a fixed insured-object view in an Epoxy list; it has no props to set, so its generated
 * model only inflates it at full width and wrapped height.
 */
package mm.com.merkurworld.soldator.ui.contracts.details.epoxy.items

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelView
import mm.com.merkurworld.soldator.databinding.ViewInsuredObjectBinding

@SuppressLint("SetTextI18n")
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class InsuredObjectItem
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    // ViewBinding's two-argument inflate, made for merge-root layouts, always attaches, so the
    // layout's children sit directly inside this ConstraintLayout.
    private val binding: ViewInsuredObjectBinding =
            ViewInsuredObjectBinding.inflate(LayoutInflater.from(context), this)
}
