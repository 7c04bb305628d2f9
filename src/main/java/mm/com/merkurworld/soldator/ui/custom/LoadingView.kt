/*
 * A frame layout that inflates its loading layout into itself and starts INVISIBLE, so it appears
 * only once a caller changes its visibility.
 */
package mm.com.merkurworld.soldator.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import mm.com.merkurworld.soldator.databinding.LoadingViewBinding

class LoadingView @JvmOverloads constructor(context: Context, attrs:AttributeSet?=null, defStyleAttr: Int=0):
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LoadingViewBinding.inflate(LayoutInflater.from(context),this)

    init {
        visibility = INVISIBLE
    }
}
