// Stand-in for the drawing widget library (com.divyanshu.draw), written from this app's callers
// (MainFragment, BoardViewHolder, the data/ classes): finger strokes drawn over the board, each with
// its own pen (PaintOptions), undo and redo, clear (clearCanvas) and load (loadPaths), lock, and size rates.
// Strokes are kept in screen units (view units divided by the size rates) and drawn scaled by the
// rates, so a drawing saved on the main board shows in proportion on a smaller board.
package com.divyanshu.draw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public class DrawView extends View {

    /** The strokes on screen, in drawing order. */
    public LinkedHashMap<MyPath, PaintOptions> paths = new LinkedHashMap<>();
    /** The strokes that the last clearCanvas removed: an undo on an empty drawing brings them back. */
    public LinkedHashMap<MyPath, PaintOptions> lastPaths = new LinkedHashMap<>();
    /** The strokes taken back by undo, for redo. */
    public LinkedHashMap<MyPath, PaintOptions> undonePaths = new LinkedHashMap<>();

    private final PaintOptions paintOptions = new PaintOptions();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final Path scaledPath = new Path();
    private MyPath currentPath;
    private float lastX;
    private float lastY;
    private boolean lock;
    private float sizeWidthRate = 1f;
    private float sizeHeightRate = 1f;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        paintOptions.setColor(color);
    }

    /** Opacity of the next strokes, 0-255. */
    public void setAlpha(int alpha) {
        paintOptions.setAlpha(alpha);
    }

    public void setStrokeWidth(float width) {
        paintOptions.setStrokeWidth(width);
    }

    public boolean isEraserOn() {
        return paintOptions.isEraserOn();
    }

    public void toggleEraser() {
        paintOptions.setEraserOn(!paintOptions.isEraserOn());
    }

    /** Dashed (true) or solid (false) line for the next strokes. */
    public void setDash(boolean dashed) {
        paintOptions.setDashed(dashed);
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

    /** While locked, touches pass through and draw nothing. */
    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public float getSizeWidthRate() {
        return sizeWidthRate;
    }

    public void setSizeWidthRate(float rate) {
        sizeWidthRate = rate;
        invalidate();
    }

    public float getSizeHeightRate() {
        return sizeHeightRate;
    }

    public void setSizeHeightRate(float rate) {
        sizeHeightRate = rate;
        invalidate();
    }

    public void undo() {
        if (paths.isEmpty() && !lastPaths.isEmpty()) {
            paths = lastPaths;
            lastPaths = new LinkedHashMap<>();
        } else if (!paths.isEmpty()) {
            MyPath last = lastKey(paths);
            undonePaths.put(last, paths.remove(last));
        }
        invalidate();
    }

    public void redo() {
        if (undonePaths.isEmpty()) {
            return;
        }
        MyPath last = lastKey(undonePaths);
        paths.put(last, undonePaths.remove(last));
        invalidate();
    }

    /** Clears the drawing; undo brings it back. */
    public void clearCanvas() {
        lastPaths = paths;
        paths = new LinkedHashMap<>();
        invalidate();
    }

    /** Loads a saved drawing and redraws. */
    public void loadPaths(LinkedHashMap<MyPath, PaintOptions> paths, LinkedHashMap<MyPath, PaintOptions> lastPaths,
                          LinkedHashMap<MyPath, PaintOptions> undonePaths) {
        this.paths = new LinkedHashMap<>(paths);
        this.lastPaths = new LinkedHashMap<>(lastPaths);
        this.undonePaths = new LinkedHashMap<>(undonePaths);
        invalidate();
    }

    private static MyPath lastKey(LinkedHashMap<MyPath, PaintOptions> map) {
        MyPath last = null;
        for (MyPath path : map.keySet()) {
            last = path;
        }
        return last;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            sizeWidthRate = w / (float) metrics.widthPixels;
            sizeHeightRate = h / (float) metrics.heightPixels;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A layer of its own, so that the eraser clears strokes and not the background.
        int layer = canvas.saveLayer(null, null);
        matrix.setScale(sizeWidthRate, sizeHeightRate);
        for (Map.Entry<MyPath, PaintOptions> entry : paths.entrySet()) {
            PaintOptions options = entry.getValue();
            float width = options.getStrokeWidth() * sizeWidthRate;
            paint.setColor(options.getColor());
            paint.setAlpha(options.getAlpha());
            paint.setStrokeWidth(width);
            paint.setXfermode(options.isEraserOn() ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
            paint.setPathEffect(options.isDashed() ? new DashPathEffect(new float[]{width * 2, width * 2}, 0) : null);
            entry.getKey().transform(matrix, scaledPath);
            canvas.drawPath(scaledPath, paint);
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lock) {
            return false;
        }
        float x = event.getX() / sizeWidthRate;
        float y = event.getY() / sizeHeightRate;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new MyPath();
                currentPath.moveTo(x, y);
                paths.put(currentPath, new PaintOptions(paintOptions.getColor(), paintOptions.getStrokeWidth(),
                        paintOptions.getAlpha(), paintOptions.isEraserOn(), paintOptions.isDashed()));
                undonePaths.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                }
                currentPath = null;
                break;
            default:
                return false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
