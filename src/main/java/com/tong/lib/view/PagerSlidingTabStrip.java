/*
 * setViewPager builds one TextView per adapter page and subscribes to the pager; from then on the
 * pager drives the strip. onPageScrolled stores the page index and fraction, scrolls the strip to
 * keep the tab centred and repaints. onDraw reads those two values to slide the 2dp underline
 * between neighbouring tabs. onPageSelected recolours the tabs. setViewPager needs a pager that
 * already has its adapter.
 */
package com.tong.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tong.lib.R;
import com.tong.lib.utils.SizeUtils;

/**
 * A row of tabs, one per page of a ViewPager with the adapter's page titles. Tapping a tab turns
 * to its page; the selected tab is coloured and underlined, and the line follows the pager's
 * scrolling. The tabs share the width when they fit and scroll when they don't.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int selectedColor;
    private final int normalColor;
    private ViewPager pager;
    private int currentPosition;
    private float currentOffset;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport makes the container at least as wide as the strip, so the tab weights can
        // stretch the tabs. setWillNotDraw(false) makes onDraw run so the underline is painted.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        selectedColor = ContextCompat.getColor(context, R.color.colorPrimary);
        normalColor = ContextCompat.getColor(context, R.color.text_grey);
        indicatorPaint.setColor(selectedColor);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left edge and positionOffset runs from 0 to 1 toward
                // the next page; onDraw reads both.
                currentPosition = position;
                currentOffset = positionOffset;
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // The target centres the tab, shifted by the fraction. For a tab at left 300
                    // and width 200, offset 0.5 and strip width 600, the target is 300 + 100 - 200
                    // = 200. HorizontalScrollView clamps targets outside its range, such as
                    // negatives.
                    smoothScrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
                }
                // Only drawing state changed here, not layout, so invalidate is what makes the
                // underline follow the scroll.
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabColors(position);
            }
        });
        // A pager without an adapter makes getCount below throw NullPointerException.
        PagerAdapter adapter = pager.getAdapter();
        // Old tabs are removed so a repeated call rebuilds the row instead of appending to it.
        tabsContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            // A per-iteration copy is captured so each tab's listener turns to its own page.
            int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            // WRAP_CONTENT with weight 1 shares spare width equally when the tabs fit; when they
            // don't, each keeps its natural width and the strip scrolls.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        // Adding the listener does not report the current page, so the starting tab is coloured
        // here.
        currentPosition = pager.getCurrentItem();
        updateTabColors(currentPosition);
    }

    private void updateTabColors(int selected) {
        // Every child is a TextView, because setViewPager is the only code that adds children.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == selected ? selectedColor : normalColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before setViewPager, or with no pages, there is no tab and nothing is drawn.
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        // On the last page there is no next tab, so the line stays put. With the current tab at
        // 0–100, the next at 100–300 and offset 0.25, the line spans 25 to 150.
        if (next != null && currentOffset > 0) {
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        int height = getHeight();
        // The underline is 2dp tall at the strip's bottom edge, between the interpolated edges.
        canvas.drawRect(left, height - SizeUtils.dp2px(2), right, height, indicatorPaint);
    }
}
