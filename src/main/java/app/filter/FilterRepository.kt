package app.filter

import android.graphics.ColorMatrix

/**
 * The colour filters a sticker can be shown through, by index: grey, sepia and inverted.
 */
class FilterRepository {
    fun loadData(): List<ColorMatrix> = listOf(
        ColorMatrix().apply { setSaturation(0f) },
        ColorMatrix(floatArrayOf(
            0.393f, 0.769f, 0.189f, 0f, 0f,
            0.349f, 0.686f, 0.168f, 0f, 0f,
            0.272f, 0.534f, 0.131f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f
        )),
        ColorMatrix(floatArrayOf(
            -1f, 0f, 0f, 0f, 255f,
            0f, -1f, 0f, 0f, 255f,
            0f, 0f, -1f, 0f, 255f,
            0f, 0f, 0f, 1f, 0f
        ))
    )
}
