package mm.com.merkurworld.soldator.ui.custom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarMenuView
import kotlin.math.abs
import kotlin.math.max
import mm.com.merkurworld.soldator.R

private const val VARIABLE_DURATION = 300L

private const val DEFAULT_SCALE = 1.0f

/**
 * Scale ranges from DEFAULT_SCALE 1.0 up to 15.0.
 */
private const val MAX_SCALE = 15.0f

private const val BASE_DURATION = 300L

/**
 * The main screen's bottom navigation, with a small bar under the selected item. When another item
 * gets selected (by a tap or by the navigation graph) the bar travels there, stretching up to
 * MAX_SCALE times its size on the way and back to DEFAULT_SCALE on arrival; the farther it goes, the
 * longer it takes (BASE_DURATION plus up to VARIABLE_DURATION).
 */
class BottomNavigationViewWithIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.bottomNavigationStyle
) : BottomNavigationView(context, attrs, defStyleAttr) {

    private val indicatorSize = resources.getDimension(R.dimen.dp_6)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.green) }
    private val indicator = RectF()
    private var indicatorItemId = View.NO_ID
    private var animator: ValueAnimator? = null

    /** The main graph has six tabs, one more than BottomNavigationView allows and measures. */
    override fun getMaxItemCount(): Int = 6

    override fun createNavigationBarMenuView(context: Context): NavigationBarMenuView = SixItemMenuView(context)

    /** Gives each visible item an equal share of the width. */
    private class SixItemMenuView(context: Context) : BottomNavigationMenuView(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val items = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = resources.getDimensionPixelSize(com.google.android.material.R.dimen.design_bottom_navigation_height)
            val itemWidth = MeasureSpec.makeMeasureSpec(width / max(items.size, 1), MeasureSpec.EXACTLY)
            items.forEach { it.measure(itemWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)) }
            setMeasuredDimension(width, height)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The items moved: the bar is put under the selected one again, without travelling.
        indicatorItemId = View.NO_ID
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val item = findViewById<View>(selectedItemId) ?: return
        if (selectedItemId != indicatorItemId) moveIndicatorTo(item)
        canvas.drawRoundRect(indicator, indicatorSize / 2, indicatorSize / 2, paint)
    }

    private fun moveIndicatorTo(item: View) {
        val travels = indicatorItemId != View.NO_ID
        indicatorItemId = item.id
        animator?.cancel()
        val fromX = indicator.centerX()
        val toX = (item.parent as View).left + item.left + item.width / 2f
        animator = ValueAnimator.ofFloat(DEFAULT_SCALE, MAX_SCALE, DEFAULT_SCALE).apply {
            duration = if (travels) BASE_DURATION + (VARIABLE_DURATION * abs(toX - fromX) / width).toLong() else 0L
            addUpdateListener {
                val centerX = if (travels) fromX + (toX - fromX) * it.animatedFraction else toX
                val halfWidth = indicatorSize * it.animatedValue as Float / 2
                indicator.set(centerX - halfWidth, height - indicatorSize, centerX + halfWidth, height.toFloat())
                invalidate()
            }
            start()
        }
    }
}
