/*
 * Serves two separate roles. As a Stroker, it builds a Path from segments of x,y points and draws
 * it with a brush's Paint. Through acquire, it holds an exclusive file lock across processes,
 * reusing the same two fields: the FileChannel goes in path and the FileLock goes in paint. An
 * instance from acquire is only meant for release, and release is only meant for such an instance,
 * since each role casts the fields to its own types.
 */
package drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

import brush.StrokeBase;
import brush.Stroker;
import pathdata.PathSegment;

public final class StrokePath implements Stroker {
    public Object paint;
    public Object path = new Path();

    /**
     * Blocks until an exclusive lock on the file is held. Returns null on failure, and the caller
     * must call release on success.
     */
    public static StrokePath acquire(Context context) {
        // These locals are declared outside the try so that the cleanup after the catch can undo
        // whatever was obtained before the failure.
        StrokePath lock = null;
        FileChannel channel = null;
        FileLock fileLock = null;
        try {
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            RandomAccessFile raf = new RandomAccessFile(lockFile, "rw");
            channel = raf.getChannel();
            // lock() blocks until no other process holds the file. An overlapping lock already
            // held in this JVM throws OverlappingFileLockException instead.
            fileLock = channel.lock();
            lock = new StrokePath();
            lock.path = channel;
            lock.paint = fileLock;
            return lock;
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
        }
        // Reached only after a caught failure. Releases the lock and closes the channel if they
        // were obtained, ignoring errors, and returns null.
        if (fileLock != null) {
            try { fileLock.release(); } catch (IOException ignored) { }
        }
        if (channel != null) {
            try { channel.close(); } catch (IOException ignored) { }
        }
        return null;
    }

    @Override
    public final void applyPathData(PathSegment segment) {
        // points holds x,y pairs and count is the number of floats used. A START segment resets
        // the path, moves to the first pair and draws lines to the rest. MOVE and END segments
        // continue from the path's current point. Any other type leaves the path unchanged.
        // Example: START with count 6 and points {0,0,10,0,10,10} gives moveTo(0,0), lineTo(10,0),
        // lineTo(10,10).
        int count = segment.count;
        int type = segment.type;
        Object dst = path;
        float[] pts = segment.points;
        if (type == PathSegment.START) {
            ((Path) dst).reset();
            ((Path) dst).moveTo(pts[0], pts[1]);
            int i = 2;
            // Checking i + 1 < count keeps both coordinates of a pair in range; with an odd count,
            // the trailing float is skipped.
            while (i + 1 < count) {
                ((Path) dst).lineTo(pts[i], pts[i + 1]);
                i += 2;
            }
        } else if (type == PathSegment.MOVE || type == PathSegment.END) {
            int i = 0;
            while (i + 1 < count) {
                ((Path) dst).lineTo(pts[i], pts[i + 1]);
                i += 2;
            }
        }
    }

    @Override
    public final void setStroke(StrokeBase base) {
        // The brush's Paint object is shared, not copied, so later width or color changes on the
        // brush show in this path's next draw.
        paint = base.paint;
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawPath((Path) path, (Paint) paint);
    }

    /**
     * Releases the lock before closing its channel. Errors are logged rather than thrown, and the
     * fields are left as they are.
     */
    public final void release() {
        try {
            ((FileLock) paint).release();
            ((FileChannel) path).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }
}
