/*
 * Clips drawing to a rounded rectangle the size of the view before the image is drawn.
 */
package com.torroro.washing.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView with rounded corners.
 */
public class RoundImageView extends ImageView {

    private final Path path = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Corner radius is a sixth of the shorter side: a 120×90 view gets radius 15.
        float radius = Math.min(getWidth(), getHeight()) / 6f;
        // The path is reused, so it is cleared each draw in case the size changed.
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
