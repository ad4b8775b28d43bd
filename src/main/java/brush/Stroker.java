package brush;

import android.graphics.Canvas;

import pathdata.PathSegment;

/**
 * Draws one stroke from the points of a finger's move with the paint of a brush.
 */
public interface Stroker {
    void applyPathData(PathSegment segment);

    void setStroke(StrokeBase base);

    void draw(Canvas canvas);
}
