/*
 * A ConstraintLayout that inflates the empty archive layout into itself when it is constructed and
 * has no data or behavior of its own. ArchiveController shows it through ArhiveEmptyViewModel_
 * when there are no groups.
 */
package mm.com.merkurworld.soldator.ui.postfach.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import org.koin.core.component.KoinComponent

import mm.com.merkurworld.soldator.databinding.PostfachArhiveEmptyViewBinding

class ArhiveEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    private val binding: PostfachArhiveEmptyViewBinding =
        PostfachArhiveEmptyViewBinding.inflate(LayoutInflater.from(context), this, true)
}
