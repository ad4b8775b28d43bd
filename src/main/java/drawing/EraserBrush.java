/*
 * A stroke brush whose paint clears the pixels it covers instead of drawing on them. Because of
 * that, setColor changes nothing and only logs a warning.
 */
package drawing;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;

public final class EraserBrush extends StrokeBrush {
    public EraserBrush(int min, int max) {
        super(min, max);
        // Strokes of the eraser clear the pixels they cover.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    public final void setColor(int color) {
        Log.w("Eraser", "Eraser does not has a color");
    }
}
