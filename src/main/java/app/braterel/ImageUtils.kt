package app.braterel

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Layout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Helpers for the sticker images: the icon assets, bitmaps, matrices and the files they are saved
 * to.
 */
object ImageUtils {
    /** Side of the exported sticker images, in pixels. */
    private const val STICKER_SIZE = 512
    private const val ASSET_PREFIX = "file:///android_asset/"

    /**
     * Calls onIcon for every image in the asset folder, in the order of the numbers their names
     * start with, with its index in that order, the folder and the file name.
     */
    fun loadFolderIcons(context: Context, folder: String, onIcon: (Int, String, String) -> Unit) {
        val names = context.assets.list(folder).orEmpty()
            .sortedWith(compareBy({ it.substringBefore('.').toIntOrNull() ?: Int.MAX_VALUE }, { it }))
        names.forEachIndexed { index, name -> onIcon(index, folder, name) }
    }

    /** The image at an asset url ("file:///android_asset/...") or a file path, or null. */
    fun loadBitmapDrawable(context: Context, path: String): Drawable? {
        val bitmap = if (path.startsWith(ASSET_PREFIX)) {
            context.assets.open(path.removePrefix(ASSET_PREFIX)).use { BitmapFactory.decodeStream(it) }
        } else {
            BitmapFactory.decodeFile(path)
        }
        return bitmap?.let { BitmapDrawable(context.resources, it) }
    }

    /** The nine values of the matrix, comma separated. */
    fun matrixToString(matrix: Matrix): String {
        val values = FloatArray(9)
        matrix.getValues(values)
        return values.joinToString(",")
    }

    fun stringToMatrix(text: String): Matrix {
        val matrix = Matrix()
        val values = text.split(",").map { it.trim().toFloat() }
        if (values.size == 9) {
            matrix.setValues(values.toFloatArray())
        }
        return matrix
    }

    /** The text alignment saved as "left", "center" or "right". */
    fun toAlignment(align: String): Layout.Alignment = when (align) {
        "left" -> Layout.Alignment.ALIGN_NORMAL
        "right" -> Layout.Alignment.ALIGN_OPPOSITE
        else -> Layout.Alignment.ALIGN_CENTER
    }

    /** The canvas as a square sticker image, scaled to fit 512 by 512 and centred. */
    fun scaleBitmap(bitmap: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(STICKER_SIZE, STICKER_SIZE, Bitmap.Config.ARGB_8888)
        val scale = STICKER_SIZE.toFloat() / maxOf(bitmap.width, bitmap.height)
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        matrix.postTranslate((STICKER_SIZE - bitmap.width * scale) / 2f, (STICKER_SIZE - bitmap.height * scale) / 2f)
        Canvas(result).drawBitmap(bitmap, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }

    fun timeStamp(): String = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(Date())

    fun generateFileName(): String = "sticker_${timeStamp()}"

    fun pagesFileName(): String = "pages_${timeStamp()}"

    fun stickersFileName(): String = "stickers_${timeStamp()}"

    /** How far left of its anchor the "more" menu opens: a third of the screen's width. */
    fun getPopupOffset(activity: Activity): Int = -activity.resources.displayMetrics.widthPixels / 3

    /** The comma separated values of a remote setting such as "1,3". */
    fun parsePositions(text: String): Collection<String> =
        text.split(",").map { it.trim() }.filter { it.isNotEmpty() }

    /** The bitmap seen through the colour filter. */
    fun imageProcessing(bitmap: Bitmap, filter: ColorMatrix): Bitmap {
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(filter)
        Canvas(result).drawBitmap(bitmap, 0f, 0f, paint)
        return result
    }

    /** The bitmap cut to the smallest rectangle that holds all its visible pixels. */
    fun trimEmptyPixels(bitmap: Bitmap): Bitmap? {
        var left = bitmap.width
        var top = bitmap.height
        var right = -1
        var bottom = -1
        for (y in 0 until bitmap.height) {
            for (x in 0 until bitmap.width) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    left = minOf(left, x)
                    top = minOf(top, y)
                    right = maxOf(right, x)
                    bottom = maxOf(bottom, y)
                }
            }
        }
        if (right < 0) {
            return null
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1)
    }

    /** The bitmap scaled down until it takes no more than maxBytes. */
    fun compressUntilFit(bitmap: Bitmap, maxBytes: Int): Bitmap {
        var result = bitmap
        while (result.allocationByteCount > maxBytes && result.width > 1 && result.height > 1) {
            result = Bitmap.createScaledBitmap(result, result.width * 3 / 4, result.height * 3 / 4, true)
        }
        return result
    }
}
