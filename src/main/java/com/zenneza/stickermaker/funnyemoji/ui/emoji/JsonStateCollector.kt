/*
 * Turns each JSON string emitted on the undo flow into pages of sticker objects and swaps them
 * into the view model's pages list. The JSON is an array of pages, each an array of sticker
 * objects chosen by their type field. Every sticker gets its matrix and its flip, hide and lock
 * flags restored, plus fields specific to its type. All parsing finishes into a local list before
 * the view model's pages are touched, so a JSON exception thrown midway leaves the old pages in
 * place.
 */
package com.zenneza.stickermaker.funnyemoji.ui.emoji

import android.graphics.drawable.Drawable
import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import androidx.core.content.res.ResourcesCompat
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.DrawSticker
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.PictureSticker
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.Sticker
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.TextSticker
import app.braterel.ImageUtils
import app.emoji.ui.StickerSerializer

/**
 * Used as the collector for the undo list flow, so emit runs once per emitted string.
 */
class JsonStateCollector(private val activity: EmojiActivity) : FlowCollector<String> {

    // Rebuilds the undo pages from JSON; type 1 is a picture, 2 a text and 3 a drawing sticker.
    override suspend fun emit(json: String) {
        // The view model must implement StickerSerializer, because its pages list is the only
        // place the result is written.
        val viewModel = activity.mViewModel as StickerSerializer
        // No pages have been kept yet.
        if (json.isEmpty()) return
        // Index k of this list matches page k of the outer JSON array.
        val outerList = ArrayList<ArrayList<Sticker>>()
        // For example, a two-page string whose first page holds one type 3 object and whose second
        // page is an empty array yields two pages: one DrawSticker, then an empty list.
        val outerArray = JSONArray(json)
        Log.d("jsonlistundo", "-----------------------------------")
        for (k in 0 until  outerArray.length()) {
            val innerArray = outerArray.getJSONArray(k)
            val innerList = ArrayList<Sticker>()
            Log.d("jsonlistundo", "--------")
            for (i in 0 until innerArray.length()) {
                val stickerObject = innerArray.getJSONObject(i)
                val type = stickerObject.getInt("type")
                // Any other type value skips that object, so a rebuilt page can hold fewer
                // stickers than its JSON array.
                when (type) {
                    1 -> {
                        val drawablePath = stickerObject.getString("drawablePath")
                        // Picture stickers load through ImageUtils, while types 2 and 3 use
                        // Drawable.createFromPath, which gives null when the file cannot be
                        // decoded.
                        val drawable = ImageUtils.loadBitmapDrawable(activity, drawablePath)
                        val matrixJson = stickerObject.getString("matrix")
                        val matrix = ImageUtils.stringToMatrix(matrixJson)
                        val isFlippedHorizontally = stickerObject.getBoolean("isFlippedHorizontally")
                        val isFlippedVertically = stickerObject.getBoolean("isFlippedVertically")
                        val isHide = stickerObject.getBoolean("isHide")
                        val isLock = stickerObject.getBoolean("isLock")
                        // Only picture stickers carry pagerSelect and posSelect; the other types
                        // never read them.
                        val currentPage = stickerObject.getInt("pagerSelect")
                        val posSelect = stickerObject.getInt("posSelect")
                        Log.d(
                            "jsonlistundo",
                            "$i. type = $type , matrix = $matrix , posSelect = $posSelect , pagerSelect = $currentPage , isLock = $isLock"
                        )
                        val newSticker = PictureSticker(drawable, drawablePath)
                        newSticker.setMatrix(matrix)
                        newSticker.pagerSelect = currentPage
                        newSticker.posSelect = posSelect
                        newSticker.isHide = isHide
                        newSticker.isLock = isLock
                        newSticker.isFlippedHorizontally = isFlippedHorizontally
                        newSticker.isFlippedVertically = isFlippedVertically
                        innerList.add(newSticker)
                    }

                    2 -> {
                        val matrixJson = stickerObject.getString("matrix")
                        val matrix = ImageUtils.stringToMatrix(matrixJson)
                        val drawablePath = stickerObject.getString("drawablePath")
                        val drawable = Drawable.createFromPath(drawablePath)
                        val isHide = stickerObject.getBoolean("isHide")
                        val isLock = stickerObject.getBoolean("isLock")
                        val isFlippedHorizontally = stickerObject.getBoolean("isFlippedHorizontally")
                        val isFlippedVertically = stickerObject.getBoolean("isFlippedVertically")
                        val text = stickerObject.getString("text")
                        val txtColor = stickerObject.getInt("textColor")
                        val textAlign = stickerObject.getString("textCheckAlign")
                        val typefaceId = stickerObject.getInt("idTypeFace")
                        // Text stickers are the only type that also take the activity in their
                        // constructor.
                        val newSticker = TextSticker(activity, drawable, drawablePath)
                        newSticker.setMatrix(matrix)
                        newSticker.isHide = isHide
                        newSticker.isLock = isLock
                        newSticker.isFlippedHorizontally = isFlippedHorizontally
                        newSticker.isFlippedVertically = isFlippedVertically
                        newSticker.text = text
                        newSticker.setTextColor(txtColor)
                        // The raw alignment string is kept, and its converted value is stored
                        // separately in alignment.
                        newSticker.textCheckAlign = textAlign
                        newSticker.alignment = ImageUtils.toAlignment(textAlign)
                        newSticker.idTypeFace = typefaceId
                        // idTypeFace is used as a font resource id for the activity's resources.
                        val typeface = ResourcesCompat.getFont(activity, typefaceId)
                        newSticker.setTypeface(typeface)
                        // resizeText comes after the text, color, alignment and typeface are all
                        // restored.
                        newSticker.resizeText()
                        innerList.add(newSticker)
                    }

                    3 -> {
                        val matrixJson = stickerObject.getString("matrix")
                        val matrix = ImageUtils.stringToMatrix(matrixJson)
                        val drawablePath = stickerObject.getString("drawablePath")
                        val drawable = Drawable.createFromPath(drawablePath)
                        val isHide = stickerObject.getBoolean("isHide")
                        val isLock = stickerObject.getBoolean("isLock")
                        val isFlippedHorizontally = stickerObject.getBoolean("isFlippedHorizontally")
                        val isFlippedVertically = stickerObject.getBoolean("isFlippedVertically")
                        // Drawing stickers restore only the matrix and the four flags.
                        val newSticker = DrawSticker(drawable, drawablePath)
                        newSticker.setMatrix(matrix)
                        newSticker.isHide = isHide
                        newSticker.isLock = isLock
                        newSticker.isFlippedHorizontally = isFlippedHorizontally
                        newSticker.isFlippedVertically = isFlippedVertically
                        innerList.add(newSticker)
                    }
                }
            }
            // Empty pages are still added, which keeps page indices in line with the JSON.
            outerList.add(innerList)
        }
        val validPublisher = viewModel.pages
        // Clearing and refilling changes the existing list in place, so anything holding
        // viewModel.pages sees the new pages.
        validPublisher.clear()
        validPublisher.addAll(outerList)
        Log.d("DataStore", "bindViewModel: $json")
    }
}
