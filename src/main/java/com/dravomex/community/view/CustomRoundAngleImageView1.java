/*
 * Clips the canvas to a rounded rectangle the size of the view before ImageView draws the picture.
 */
package com.dravomex.community.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture with rounded corners (goods and post pictures).
 */
public class CustomRoundAngleImageView1 extends ImageView {

    private final Path path = new Path();
    private final float radius;

    public CustomRoundAngleImageView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 6 dp radius is converted to pixels once. At density 3 it is 18 pixels, and it never
        // changes afterwards.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // The rectangle is rebuilt on each draw from the current width and height, so a resized
        // view keeps its rounded corners.
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
