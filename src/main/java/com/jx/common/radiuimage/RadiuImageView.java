/*
 * Image view that clips its drawing to a rounded rectangle covering the whole view.
 */
package com.jx.common.radiuimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片
 */
public class RadiuImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RadiuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is 8dp converted to pixels, so density 3.0 gives 24 px; it is
        // recomputed on each draw.
        float radius = 8 * getResources().getDisplayMetrics().density;
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Clipping comes before super.onDraw, so the image corners are cut.
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
