/*
 * Turns stickers into JSON text: one list into stickersJson, or a list of pages into pagesJson,
 * with one JSON object per sticker. Each object carries a type code (1 PictureSticker, 2
 * TextSticker, 3 DrawSticker), the matrix as text from ImageUtils, the drawablePath, the hide,
 * lock and flip flags, and extra fields for its kind. Both encoders use the same keys, so a
 * stickersJson array and any inner array of pagesJson parse the same way. Results are kept in
 * fields rather than returned, so callers read stickersJson or pagesJson after calling the
 * matching method.
 */
package app.emoji.ui

import android.annotation.SuppressLint
import android.graphics.Matrix
import app.base.BaseViewModel
import app.braterel.ImageUtils
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.DrawSticker
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.PictureSticker
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.Sticker
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.TextSticker
import org.json.JSONArray
import org.json.JSONObject

@SuppressLint("ParcelCreator")
class StickerSerializer : BaseViewModel() {
    /**
     * Holds the last result of encodeStickers. It is empty until that method runs and is replaced
     * whole by each call.
     */
    var stickersJson: String = ""

    // Data of all pages as a JSON array
    var pagesJson: String = ""

    // Stickers of each page
    val pages = ArrayList<ArrayList<Sticker>>()

    /**
     * Keeps list order, so index i in the list is index i in the array. A null entry, or a Sticker
     * of no listed subtype, matches no branch and is stored as an empty object {}. That keeps
     * indices aligned, but the object has no type.
     */
    fun encodeStickers(stickers: List<Sticker?>) {
        val jsonArray = JSONArray()

        for (i in stickers.indices) {
            val jsonObject = JSONObject()
            val sticker: Sticker? = stickers[i]
            val matrixString: String
            when (sticker) {
                is PictureSticker -> {
                    // Only picture stickers store pagerSelect and posSelect alongside the shared
                    // fields.
                    val matrix: Matrix = sticker.getMatrix()
                    matrixString = ImageUtils.matrixToString(matrix)
                    jsonObject.put("type", 1)
                    jsonObject.put("matrix", matrixString)
                    jsonObject.put("drawablePath", sticker.drawablePath)
                    jsonObject.put("isFlippedHorizontally", sticker.isFlippedHorizontally)
                    jsonObject.put("isFlippedVertically", sticker.isFlippedVertically)
                    jsonObject.put("isHide", sticker.isHide)
                    jsonObject.put("isLock", sticker.isLock)
                    jsonObject.put("pagerSelect", sticker.pagerSelect)
                    jsonObject.put("posSelect", sticker.posSelect)
                }

                is TextSticker -> {
                    // Text stickers add the text, its color, its alignment value and its typeface
                    // id, but no pagerSelect or posSelect.
                    val matrix: Matrix = sticker.getMatrix()
                    matrixString = ImageUtils.matrixToString(matrix)
                    jsonObject.put("type", 2)
                    jsonObject.put("matrix", matrixString)
                    jsonObject.put("drawablePath", sticker.drawablePath)
                    jsonObject.put("isHide", sticker.isHide)
                    jsonObject.put("isLock", sticker.isLock)
                    jsonObject.put("isFlippedHorizontally", sticker.isFlippedHorizontally)
                    jsonObject.put("isFlippedVertically", sticker.isFlippedVertically)
                    jsonObject.put("text", sticker.getText())
                    jsonObject.put("textColor", sticker.textColor)
                    jsonObject.put("textCheckAlign", sticker.textCheckAlign)
                    jsonObject.put("idTypeFace", sticker.idTypeFace)
                }

                is DrawSticker -> {
                    // Draw stickers store only the shared fields: matrix, path, hide, lock and the
                    // two flips.
                    val matrix: Matrix = sticker.getMatrix()
                    matrixString = ImageUtils.matrixToString(matrix)
                    jsonObject.put("type", 3)
                    jsonObject.put("matrix", matrixString)
                    jsonObject.put("drawablePath", sticker.drawablePath)
                    jsonObject.put("isHide", sticker.isHide)
                    jsonObject.put("isLock", sticker.isLock)
                    jsonObject.put("isFlippedHorizontally", sticker.isFlippedHorizontally)
                    jsonObject.put("isFlippedVertically", sticker.isFlippedVertically)
                }
            }

            jsonArray.put(jsonObject)
        }
        // Example: two picture stickers give a string of the form [{"type":1,...},{"type":1,...}].
        stickersJson = jsonArray.toString()
    }

    // Method to encode all pages (List of a List of Stickers) as a single JSON array
    fun encodePages(pages: List<List<Sticker>>) {
        // The outer array has one inner array per page, in the same order. An empty page becomes
        // [], and an empty pages list gives [].
        val jsonPages = JSONArray()
        for (i in pages.indices) {
            val pageArray = JSONArray()
            // This loop body matches the encodeStickers loop key for key, so a key changed in one
            // must be changed in the other to keep both formats the same.
            for (j in pages[i].indices) {
                val jsonObject = JSONObject()
                // A sticker of no listed subtype matches no branch and is written as {}.
                val sticker: Sticker? = pages[i][j]
                val matrixString: String

                when (sticker) {
                    is PictureSticker -> {
                        val matrix: Matrix = sticker.getMatrix()
                        matrixString = ImageUtils.matrixToString(matrix)
                        jsonObject.put("type", 1)
                        jsonObject.put("matrix", matrixString)
                        jsonObject.put("drawablePath", sticker.drawablePath)
                        jsonObject.put("isFlippedHorizontally", sticker.isFlippedHorizontally)
                        jsonObject.put("isFlippedVertically", sticker.isFlippedVertically)
                        jsonObject.put("isHide", sticker.isHide)
                        jsonObject.put("isLock", sticker.isLock)
                        jsonObject.put("pagerSelect", sticker.pagerSelect)
                        jsonObject.put("posSelect", sticker.posSelect)
                    }

                    is TextSticker -> {
                        val matrix: Matrix = sticker.getMatrix()
                        matrixString = ImageUtils.matrixToString(matrix)
                        jsonObject.put("type", 2)
                        jsonObject.put("matrix", matrixString)
                        jsonObject.put("drawablePath", sticker.drawablePath)
                        jsonObject.put("isHide", sticker.isHide)
                        jsonObject.put("isLock", sticker.isLock)
                        jsonObject.put("isFlippedHorizontally", sticker.isFlippedHorizontally)
                        jsonObject.put("isFlippedVertically", sticker.isFlippedVertically)
                        jsonObject.put("text", sticker.getText())
                        jsonObject.put("textColor", sticker.textColor)
                        jsonObject.put("textCheckAlign", sticker.textCheckAlign)
                        jsonObject.put("idTypeFace", sticker.idTypeFace)
                    }

                    is DrawSticker -> {
                        val matrix: Matrix = sticker.getMatrix()
                        matrixString = ImageUtils.matrixToString(matrix)
                        jsonObject.put("type", 3)
                        jsonObject.put("matrix", matrixString)
                        jsonObject.put("drawablePath", sticker.drawablePath)
                        jsonObject.put("isHide", sticker.isHide)
                        jsonObject.put("isLock", sticker.isLock)
                        jsonObject.put("isFlippedHorizontally", sticker.isFlippedHorizontally)
                        jsonObject.put("isFlippedVertically", sticker.isFlippedVertically)
                    }
                }
                pageArray.put(jsonObject)
            }
            // Example: pages [[picture], [], [text, draw]] encode as [[{type 1}], [], [{type 2},
            // {type 3}]].
            jsonPages.put(pageArray)
        }
        // Store all pages data in a single JSON array
        pagesJson = jsonPages.toString()
    }
}
