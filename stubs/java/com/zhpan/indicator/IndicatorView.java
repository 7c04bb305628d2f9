// Stand-in for com.zhpan.indicator.IndicatorView (the viewpager indicator library), which no registry serves
// here: a plain view that draws one dot a page of the ViewPager2 it is set up with, the current one wider.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int sliderHeight = 12;
    private float normalWidth = 12f;
    private float checkedWidth = 24f;
    private int pageCount;
    private int currentPage;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSliderHeight(int height) {
        sliderHeight = height;
        requestLayout();
    }

    public int getSliderHeight() {
        return sliderHeight;
    }

    public void setSliderWidth(float normalWidth, float checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        requestLayout();
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        pageCount = adapter == null ? 0 : adapter.getItemCount();
        currentPage = viewPager.getCurrentItem();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (checkedWidth + Math.max(0, pageCount - 1) * normalWidth * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(sliderHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = 0f;
        for (int i = 0; i < pageCount; i++) {
            float w = i == currentPage ? checkedWidth : normalWidth;
            // Colours are fixed here; the library's view takes them from setSliderColor.
            paint.setColor(i == currentPage ? Color.rgb(0, 135, 90) : Color.LTGRAY);
            canvas.drawRect(x, 0f, x + w, sliderHeight, paint);
            x += w + normalWidth;
        }
    }
}
