/*
 * A stroke brush that paints with whatever color it is given.
 */
package drawing;

public final class PenBrush extends StrokeBrush {
    public PenBrush(int min, int max) {
        super(min, max);
    }

    @Override
    public final void setColor(int color) {
        paint.setColor(color);
    }
}
