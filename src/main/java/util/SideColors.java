/*
 * Gives a LinearLayout four coloured edges by replacing its background with a private Drawable the
 * first time any side colour is set. Each public setter writes one slot of that drawable's colour
 * array and asks for a redraw. The drawable then paints each edge as a filled strip one density
 * unit wide. Sides never set keep colour 0, which is fully transparent, so they show nothing.
 */
package util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

/**
 * Side colours of a row (ScoreBinding): top, left, right and bottom, each a 1dp
 * line drawn by the row's background.
 */
public final class SideColors {
    private SideColors() {}

    public static void setTopColor(LinearLayout view, int color) { set(view, 0, color); }

    public static void setLeftColor(LinearLayout view, int color) { set(view, 1, color); }

    public static void setRightColor(LinearLayout view, int color) { set(view, 2, color); }

    public static void setBottomColor(LinearLayout view, int color) { set(view, 3, color); }

    private static void set(LinearLayout view, int side, int color) {
        // A background that is already a Sides is kept, so setting one side later leaves the
        // colours of the other sides in place.
        if (!(view.getBackground() instanceof Sides)) {
            // Density is pixels per dp, so this width gives a 1dp line; for example, density 3
            // gives strips 3px thick.
            view.setBackground(new Sides(view.getResources().getDisplayMetrics().density));
        }
        ((Sides) view.getBackground()).colors[side] = color;
        view.invalidate();
    }

    private static final class Sides extends Drawable {
        /**
         * Slot 0 is top, 1 left, 2 right and 3 bottom, the same order the setters pass and draw
         * reads.
         */
        final int[] colors = new int[4];
        private final Paint paint = new Paint();
        private final float width;

        Sides(float width) {
            this.width = width;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect r = getBounds();
            // Strips overlap at the corners, so the side drawn later (left over top, bottom over
            // both) wins each corner pixel.
            line(canvas, colors[0], r.left, r.top, r.right, r.top + width);
            line(canvas, colors[1], r.left, r.top, r.left + width, r.bottom);
            line(canvas, colors[2], r.right - width, r.top, r.right, r.bottom);
            line(canvas, colors[3], r.left, r.bottom - width, r.right, r.bottom);
        }

        private void line(Canvas canvas, int color, float left, float top, float right, float bottom) {
            paint.setColor(color);
            canvas.drawRect(left, top, right, bottom, paint);
        }

        @Override
        public void setAlpha(int alpha) {}

        @Override
        public void setColorFilter(ColorFilter colorFilter) {}

        @Override
        public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    }
}
