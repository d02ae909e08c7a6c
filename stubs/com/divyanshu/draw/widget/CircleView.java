// Stand-in for the drawing widget library (com.divyanshu.draw), written from this app's callers:
// a small view that previews a pen as a circle of its colour, opacity and size.
package com.divyanshu.draw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float circleRadius;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
    }

    /** Keeps the opacity set by setAlpha. */
    public void setColor(int color) {
        int alpha = paint.getAlpha();
        paint.setColor(color);
        paint.setAlpha(alpha);
        invalidate();
    }

    /** Opacity, 0-255. */
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidate();
    }

    /** Radius in pixels; until it is set, the circle fills the view. */
    public void setCircleRadius(float radius) {
        circleRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = circleRadius > 0 ? circleRadius : Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
