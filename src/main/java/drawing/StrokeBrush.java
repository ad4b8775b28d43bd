/*
 * Base for stroke brushes with round joins and caps, whose stroke width is interpolated between a
 * minimum and a maximum by a fraction.
 */
package drawing;

import android.graphics.Paint;

import brush.StrokeBase;

public abstract class StrokeBrush extends StrokeBase {

    public StrokeBrush(int minWidth, int maxWidth) {
        super(minWidth, maxWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public final int getSize() {
        return width * 2;
    }

    /**
     * The interpolation is truncated to int: with min 4, max 20 and fraction 0.5 the width is 12,
     * and getSize reports 24.
     */
    @Override
    public final void setFraction(float fraction) {
        this.fraction = fraction;
        width = (int) (minWidth + fraction * (maxWidth - minWidth));
        paint.setStrokeWidth(width);
    }
}
