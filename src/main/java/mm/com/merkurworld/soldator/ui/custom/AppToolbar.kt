/*
 * Wraps a Material top app bar in a coordinator layout, with setters for its title, back icon,
 * navigation click and visibility. appToolbar() gives direct access to the bar for anything the
 * setters do not cover.
 */
package mm.com.merkurworld.soldator.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.MaterialToolbar
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.databinding.MaterialToolbarNoMenuBinding

class AppToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    private val binding =
        MaterialToolbarNoMenuBinding.inflate(LayoutInflater.from(context), this)

    fun setTitle(title: String) {
        binding.topAppBar.title = title
    }

    /**
     * true removes the navigation icon; false puts the back-button drawable in its place.
     */
    fun shouldHideNavIcon(hide: Boolean) {
        if (hide) {
            binding.topAppBar.navigationIcon = null
        } else {
            binding.topAppBar.navigationIcon = context.getDrawable(R.drawable.ic_backbutton)
        }
    }

    /**
     * A listener is installed even for a null action, and then taps do nothing. Each call replaces
     * the previous listener.
     */
    fun setNavListener(action: (() -> Unit)?) {
        binding.topAppBar.setNavigationOnClickListener {
            action?.let { it1 -> it1() }
        }
    }

    /**
     * Hiding uses GONE, so the toolbar also gives up its layout space.
     */
    fun shouldHideToolbar(hide: Boolean) {
        Log.d("NAVHIDESTE","shouldHideToolbar " +hide)
        visibility = if (hide) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun gone() {
        visibility = View.GONE
    }

    fun appToolbar(): MaterialToolbar = binding.topAppBar

}
