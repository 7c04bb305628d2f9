/*
 * A custom header view that shows a title and a text and closes itself for good. Its layout is
 * inflated into the view itself. Tapping the floating close button saves a flag through AppStorage
 * and then hides the view.
 */
package mm.com.merkurworld.soldator.ui.news

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.soldator.core.persistance.appdata.AppStorage
import mm.com.merkurworld.soldator.databinding.TopWidgetBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * All three constructors lead here. The shorter ones pass null attrs and a default style of 0.
 */
class TopWidget(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {
    private val binding: TopWidgetBinding
    /**
     * Koin resolves this lazily, so the storage is first looked up on the first close tap.
     */
    private val appStorage: AppStorage by inject()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    init {
        // Passing this as the root attaches the inflated layout straight into this
        // ConstraintLayout.
        binding = TopWidgetBinding.inflate(LayoutInflater.from(context), this)
        binding.floatingCloseButton.setOnClickListener {
            Log.d("TOPWODGETSHOWS", "putTopWidgetShown true")
            // The flag is saved before the view is hidden, so the close choice is stored even
            // though hiding is only in memory.
            appStorage.putTopWidgetShown(true)
            visibility = View.GONE
        }
    }

    fun setTitle(title: String?) {
        binding.topWidgetTitle.text = title
    }

    fun setContent(content: String?) {
        binding.topWidgetText.text = content
    }
}
