package pathdata;

/**
 * Points of a stroke as x, y pairs: type 0 starts a stroke, 1 continues it and 2 ends it. count
 * is how many of the floats in points are used.
 */
public final class PathSegment {
    public static final int START = 0;
    public static final int MOVE = 1;
    public static final int END = 2;

    public final int type;
    public final float[] points;
    public final int count;

    public PathSegment(int type, float[] points, int count) {
        this.type = type;
        this.points = points;
        this.count = count;
    }
}
