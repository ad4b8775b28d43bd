package brush;

import android.graphics.Paint;

/**
 * A brush: the paint its strokes are drawn with and its width, chosen between a smallest and a
 * largest width by a fraction from 0 to 1.
 */
public abstract class StrokeBase {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int minWidth;
    public final int maxWidth;
    public int width;
    public float fraction;

    public StrokeBase(int minWidth, int maxWidth) {
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.width = minWidth;
    }

    public abstract void setColor(int color);

    public abstract int getSize();

    public abstract void setFraction(float fraction);
}
