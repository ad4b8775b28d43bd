package app.braterel

import android.content.Context

/**
 * Helpers for the sticker images: the icon assets, bitmaps, matrices and the files they are saved
 * to.
 */
object ImageUtils {
    /**
     * Calls onIcon for every image in the asset folder, in the order of the numbers their names
     * start with, with its index in that order, the folder and the file name.
     */
    fun loadFolderIcons(context: Context, folder: String, onIcon: (Int, String, String) -> Unit) {
        val names = context.assets.list(folder).orEmpty()
            .sortedWith(compareBy({ it.substringBefore('.').toIntOrNull() ?: Int.MAX_VALUE }, { it }))
        names.forEachIndexed { index, name -> onIcon(index, folder, name) }
    }
}
