/*
 * Turns the editor's stickers into JSON text kept on the view model. serializeStickers writes a
 * flat list into stickersJson, and serializeStickerPages writes a list of lists into
 * stickerPagesJson as an array of arrays. Each sticker becomes one object whose "type" number
 * records its subclass (1 picture, 2 text, 3 draw). Its matrix is stored as the string from
 * ImageUtils.matrixToString, and its flags are copied as they are. The two methods share no state
 * beyond their own output field, and each call replaces that field's earlier value.
 */
package app.emojiedit

import app.base.BaseViewModel
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.DrawSticker
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.PictureSticker
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.Sticker
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.TextSticker
import app.braterel.ImageUtils
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList

class EditEmojiViewModel : BaseViewModel() {
    /**
     * Nested list in the same shape that serializeStickerPages takes, so it can be passed in as it
     * is.
     */
    val stickerPages = ArrayList<ArrayList<Sticker>>()
    /**
     * Flat list in the shape serializeStickers takes.
     */
    val stickers = ArrayList<Sticker>()
    /**
     * Holds the last result of serializeStickers; an empty input list gives "[]".
     */
    var stickersJson = ""
    /**
     * Holds the last result of serializeStickerPages, replaced whole on each call.
     */
    var stickerPagesJson = ""

    /**
     * Output order follows list order, so element i of the array describes list[i]; only the first
     * matching branch of the when runs for each sticker.
     */
    fun serializeStickers(list: List<Sticker>) {
        val json = JSONArray()
        for (i in list.indices) {
            val jsonObject = JSONObject()
            when {
                // Only picture stickers also record pagerSelect and posSelect, the values
                // UpdateNotificationIconJob compares with page ids and icon ids.
                list[i] is PictureSticker -> {
                    val matrix = list[i].matrix
                    // A Matrix has no JSON form, so it goes in as the string
                    // ImageUtils.matrixToString returns.
                    val matrixAsString = ImageUtils.matrixToString(matrix)
                    // The type code is the only place the output records the subclass.
                    jsonObject.put("type", 1)
                    jsonObject.put("matrix", matrixAsString)
                    jsonObject.put("drawablePath", list[i].drawablePath)
                    jsonObject.put(
                        "isFlippedHorizontally",
                        list[i].isFlippedHorizontally
                    )
                    jsonObject.put(
                        "isFlippedVertically",
                        list[i].isFlippedVertically
                    )
                    jsonObject.put("isHide", list[i].isHide)
                    jsonObject.put("isLock", list[i].isLock)
                    jsonObject.put("pagerSelect", list[i].pagerSelect)
                    jsonObject.put("posSelect", list[i].posSelect)
                }
                // Text stickers add text, colour, alignment and typeface id to the shared fields,
                // but store no pagerSelect or posSelect.
                list[i] is TextSticker -> {
                    // The cast is needed because an is check on list[i], an indexed call, does not
                    // smart-cast the later reads.
                    val matrix = (list[i] as TextSticker).matrix
                    val matrixAsString = ImageUtils.matrixToString(matrix)
                    jsonObject.put("type", 2)
                    jsonObject.put("matrix", matrixAsString)
                    jsonObject.put("drawablePath", (list[i] as TextSticker).drawablePath)
                    jsonObject.put("isHide", (list[i] as TextSticker).isHide)
                    jsonObject.put("isLock", (list[i] as TextSticker).isLock)
                    jsonObject.put(
                        "isFlippedHorizontally",
                        (list[i] as TextSticker).isFlippedHorizontally
                    )
                    jsonObject.put(
                        "isFlippedVertically",
                        (list[i] as TextSticker).isFlippedVertically
                    )
                    jsonObject.put("text", (list[i] as TextSticker).text)
                    jsonObject.put("textColor", (list[i] as TextSticker).textColor)
                    jsonObject.put("textCheckAlign", (list[i] as TextSticker).textCheckAlign)
                    jsonObject.put("idTypeFace", (list[i] as TextSticker).idTypeFace)
                }
                // Draw stickers keep only the shared fields: matrix, path, hide, lock and both
                // flips.
                list[i] is DrawSticker -> {
                    val matrix = (list[i] as DrawSticker).matrix
                    val matrixAsString = ImageUtils.matrixToString(matrix)
                    jsonObject.put("type", 3)
                    jsonObject.put("matrix", matrixAsString)
                    jsonObject.put("drawablePath", (list[i] as DrawSticker).drawablePath)
                    jsonObject.put("isHide", (list[i] as DrawSticker).isHide)
                    jsonObject.put("isLock", (list[i] as DrawSticker).isLock)
                    jsonObject.put(
                        "isFlippedHorizontally",
                        (list[i] as DrawSticker).isFlippedHorizontally
                    )
                    jsonObject.put(
                        "isFlippedVertically",
                        (list[i] as DrawSticker).isFlippedVertically
                    )
                }
            }
            // Added even when no branch matched, so a sticker of another class gives {} and later
            // positions stay aligned with the input.
            json.put(jsonObject)
        }
        // Set once after the loop, so the field never holds a half-built array.
        stickersJson = json.toString()
    }

    /**
     * Uses the same per-sticker encoding as serializeStickers, one level deeper: input [[a, b],
     * []] gives an array holding a two-object array and an empty array.
     */
    fun serializeStickerPages(list: List<List<Sticker>>) {
        val json = JSONArray()
        for (i in list.indices) {
            val jsonImv = JSONArray()
            // y indexes stickers within page i, keeping each page's own order.
            for (y in list[i].indices) {
                val jsonObject = JSONObject()
                when {
                    list[i][y] is PictureSticker -> {
                        val matrix = list[i][y].matrix
                        val matrixAsString = ImageUtils.matrixToString(matrix)
                        jsonObject.put("type", 1)
                        jsonObject.put("matrix", matrixAsString)
                        jsonObject.put("drawablePath", list[i][y].drawablePath)
                        jsonObject.put(
                            "isFlippedHorizontally",
                            list[i][y].isFlippedHorizontally
                        )
                        jsonObject.put(
                            "isFlippedVertically",
                            list[i][y].isFlippedVertically
                        )
                        jsonObject.put("isHide", list[i][y].isHide)
                        jsonObject.put("isLock", list[i][y].isLock)
                        jsonObject.put("pagerSelect", list[i][y].pagerSelect)
                        jsonObject.put("posSelect", list[i][y].posSelect)
                    }
                    // As in serializeStickers, text entries carry no pagerSelect or posSelect.
                    list[i][y] is TextSticker -> {
                        val matrix = (list[i][y] as TextSticker).matrix
                        val matrixAsString = ImageUtils.matrixToString(matrix)
                        jsonObject.put("type", 2)
                        jsonObject.put("matrix", matrixAsString)
                        jsonObject.put("drawablePath", (list[i][y] as TextSticker).drawablePath)
                        jsonObject.put("isHide", (list[i][y] as TextSticker).isHide)
                        jsonObject.put("isLock", (list[i][y] as TextSticker).isLock)
                        jsonObject.put(
                            "isFlippedHorizontally",
                            (list[i][y] as TextSticker).isFlippedHorizontally
                        )
                        jsonObject.put(
                            "isFlippedVertically",
                            (list[i][y] as TextSticker).isFlippedVertically
                        )
                        jsonObject.put("text", (list[i][y] as TextSticker).text)
                        jsonObject.put("textColor", (list[i][y] as TextSticker).textColor)
                        jsonObject.put("textCheckAlign", (list[i][y] as TextSticker).textCheckAlign)
                        jsonObject.put("idTypeFace", (list[i][y] as TextSticker).idTypeFace)
                    }
                    list[i][y] is DrawSticker -> {
                        val matrix = (list[i][y] as DrawSticker).matrix
                        val matrixAsString = ImageUtils.matrixToString(matrix)
                        jsonObject.put("type", 3)
                        jsonObject.put("matrix", matrixAsString)
                        jsonObject.put("drawablePath", (list[i][y] as DrawSticker).drawablePath)
                        jsonObject.put("isHide", (list[i][y] as DrawSticker).isHide)
                        jsonObject.put("isLock", (list[i][y] as DrawSticker).isLock)
                        jsonObject.put(
                            "isFlippedHorizontally",
                            (list[i][y] as DrawSticker).isFlippedHorizontally
                        )
                        jsonObject.put(
                            "isFlippedVertically",
                            (list[i][y] as DrawSticker).isFlippedVertically
                        )
                    }
                }
                // An unmatched sticker still adds {} here, keeping y positions intact.
                jsonImv.put(jsonObject)
            }
            // Each page is added even when empty, so the page count and indexes match the input.
            json.put(jsonImv)
        }
        // Replaces only stickerPagesJson; stickersJson keeps whatever it held.
        stickerPagesJson = json.toString()
    }
}
