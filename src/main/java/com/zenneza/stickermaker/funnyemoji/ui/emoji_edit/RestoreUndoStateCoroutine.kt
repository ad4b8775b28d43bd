/*
 * Rebuilds the emoji editor's saved state when the editing screen opens. It reads two JSON files
 * named by intent extras: one holds the undo history as a list of pages of stickers, and the other
 * holds the current flat list of stickers. Each JSON object becomes a PictureSticker, TextSticker
 * or DrawSticker according to its numeric type. The results replace the contents of the view
 * model's stickerPages and stickers lists, which are then passed to the binding's stickerView.
 * Last, the pager icons that match restored picture stickers are marked as selected, which is the
 * reverse of what the delete coroutine does.
 */
package com.zenneza.stickermaker.funnyemoji.ui.emoji_edit

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import android.util.Log
import app.binding.EmojiEditorBindingBase
import app.braterel.ImageUtils
import app.datastore.readTextFile
import app.sticker.model.OptionsModel
import org.json.JSONArray
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.DrawSticker
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.PictureSticker
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.Sticker
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.TextSticker

/**
 * Restores the editor state when [EditEmojiActivity] starts.
 *
 * Reads the persisted undo/emoji JSON, deserialises each
 * sticker (Picture / Text / Draw) back into its typed [Sticker] subclass,
 * and populates [EditEmojiActivity.mViewModel] + the sticker canvas.
 */
class RestoreUndoStateCoroutine(
    private val activity: EditEmojiActivity
) {
    /**
     * Works in four steps: read the undo file, read the emoji file, hand both lists to the canvas,
     * then mark the icons. The two reads are independent, so if either file is absent its list
     * keeps its previous contents. loadCategories runs first so that categories exists for the
     * icon marking at the end.
     */
    suspend fun run() {
        with(activity) {
            loadCategories()
            // If the extra is absent, the index defaults to 0.
            pendingIndex           = intent.getIntExtra("BUNDLE_EDIT_POS_EMOJI", 0)
            // These two extras name the files read below. Calling toString on a missing extra
            // gives the text "null" rather than a null value.
            selectedName           = intent.getStringExtra("BUNDLE_EDIT_JSON_UNDO_LIST").toString()
            selectedId             = intent.getStringExtra("BUNDLE_EDIT_JSON_EMOJI").toString()
            // A null result skips the whole undo block, and stickerPages is left untouched.
            val listJson: String?  = readTextFile(this, selectedName)

            if (listJson != null) {
                val viewModel   = mViewModel
                val mainItem    = arrayListOf<ArrayList<Sticker>>()
                // The outer array holds pages and each inner array holds sticker objects. For
                // example, [[a,b],[c]] becomes two pages holding 2 and 1 stickers.
                val textJson    = JSONArray(listJson)
                Log.d("jsonlistundo", "-----------------------------------")
                for (i in 0 until textJson.length()) {
                    val today    = textJson.getJSONArray(i)
                    val subItem  = arrayListOf<Sticker>()
                    Log.d("jsonlistundo", "--------")
                    for (j in 0 until today.length()) {
                        val `object` = today.getJSONObject(j)
                        // Type 1 is a picture, 2 is text and 3 is a drawing. Any other code
                        // matches no branch and adds nothing. A missing key makes getInt throw a
                        // JSONException, which aborts the whole restore.
                        val type     = `object`.getInt("type")
                        when (type) {
                            1 -> {
                                val drawablePath     = `object`.getString("drawablePath")
                                // Picture stickers are loaded through
                                // ImageUtils.loadBitmapDrawable, while text and draw stickers use
                                // Drawable.createFromPath.
                                val drawable         = ImageUtils.loadBitmapDrawable(this, drawablePath)
                                val strMatrix        = `object`.getString("matrix")
                                // The transform is stored as a string and parsed back into a
                                // Matrix before it is applied with setMatrix.
                                val matrix           = ImageUtils.stringToMatrix(strMatrix)
                                val isFlippedX       = `object`.getBoolean("isFlippedHorizontally")
                                val isFlippedY       = `object`.getBoolean("isFlippedVertically")
                                val isHide           = `object`.getBoolean("isHide")
                                val isLock           = `object`.getBoolean("isLock")
                                // Only picture stickers carry these two ids. They are read again
                                // at the end to find the matching category and icon in the pager.
                                val pagerSelect      = `object`.getInt("pagerSelect")
                                val posSelect        = `object`.getInt("posSelect")
                                Log.d("jsonlistundo", "$j. type = $type , matrix = $matrix , posSelect = $posSelect , pagerSelect = $pagerSelect , isLock = $isLock")
                                val sticker = PictureSticker(drawable, drawablePath).apply {
                                    setMatrix(matrix)
                                    this.pagerSelect = pagerSelect
                                    this.posSelect = posSelect
                                    this.isHide = isHide
                                    this.isLock = isLock
                                    isFlippedHorizontally = isFlippedX
                                    isFlippedVertically = isFlippedY
                                }
                                subItem.add(sticker)
                            }
                            2 -> {
                                val strMatrix    = `object`.getString("matrix")
                                val matrix       = ImageUtils.stringToMatrix(strMatrix)
                                val drawablePath = `object`.getString("drawablePath")
                                // Drawable.createFromPath returns null when the file cannot be
                                // decoded, and that null is passed to the sticker constructor as
                                // is.
                                val drawable     = Drawable.createFromPath(drawablePath)
                                val isHide       = `object`.getBoolean("isHide")
                                val isLock       = `object`.getBoolean("isLock")
                                val isFlippedX   = `object`.getBoolean("isFlippedHorizontally")
                                val isFlippedY   = `object`.getBoolean("isFlippedVertically")
                                val textValue    = `object`.getString("text")
                                val colorText    = `object`.getInt("textColor")
                                val align        = `object`.getString("textCheckAlign")
                                val idTypeFace   = `object`.getInt("idTypeFace")

                                // The constructor takes the activity as a context along with the
                                // drawable and its path.
                                val sticker = TextSticker(this, drawable, drawablePath).apply {
                                    setMatrix(matrix)
                                    this.isHide = isHide
                                    this.isLock = isLock
                                    isFlippedHorizontally = isFlippedX
                                    isFlippedVertically = isFlippedY
                                    text = textValue
                                    setTextColor(colorText)
                                    textCheckAlign = align
                                    // Both the raw alignment string and the value converted from
                                    // it are kept, so the string can be written out again
                                    // unchanged.
                                    alignment = ImageUtils.toAlignment(align)
                                    this.idTypeFace = idTypeFace
                                    // idTypeFace is used as a font resource id.
                                    // ResourcesCompat.getFont throws if no font has that id.
                                    setTypeface(ResourcesCompat.getFont(activity, idTypeFace))
                                    // Called after the text, colour, alignment and typeface are
                                    // set, so any sizing it does uses those final values.
                                    resizeText()
                                }
                                subItem.add(sticker)
                            }
                            3 -> {
                                val strMatrix    = `object`.getString("matrix")
                                val matrix       = ImageUtils.stringToMatrix(strMatrix)
                                val drawablePath = `object`.getString("drawablePath")
                                val drawable     = Drawable.createFromPath(drawablePath)
                                val isHide       = `object`.getBoolean("isHide")
                                val isLock       = `object`.getBoolean("isLock")
                                val isFlippedX   = `object`.getBoolean("isFlippedHorizontally")
                                val isFlippedY   = `object`.getBoolean("isFlippedVertically")
                                // A draw sticker restores only its transform and its hide, lock
                                // and flip flags.
                                val sticker = DrawSticker(drawable, drawablePath).apply {
                                    setMatrix(matrix)
                                    this.isHide = isHide
                                    this.isLock = isLock
                                    isFlippedHorizontally = isFlippedX
                                    isFlippedVertically = isFlippedY
                                }
                                subItem.add(sticker)
                            }
                        }
                    }
                    // The page is added even when it is empty or every entry had an unknown type,
                    // so the page count always equals the outer array length.
                    mainItem.add(subItem)
                }
                // Clearing and refilling keeps the same list object, so any holder of a reference
                // to stickerPages sees the restored pages.
                viewModel.stickerPages.apply { clear(); addAll(mainItem) }
            }

            // This file is a flat array of sticker objects. Each object uses the same fields and
            // type codes as one undo page.
            val readEmoji: String? = readTextFile(this, selectedId)
            if (readEmoji != null) {
                val viewModel  = mViewModel
                val mainItem   = arrayListOf<Sticker>()
                val textJson   = JSONArray(readEmoji)
                // Stickers are appended in array order, so the restored list keeps the order
                // stored in the file.
                for (i in 0 until textJson.length()) {
                    val `object` = textJson.getJSONObject(i)
                    val type     = `object`.getInt("type")
                    when (type) {
                        1 -> {
                            val drawablePath     = `object`.getString("drawablePath")
                            val drawable         = ImageUtils.loadBitmapDrawable(this, drawablePath)
                            val strMatrix        = `object`.getString("matrix")
                            val matrix           = ImageUtils.stringToMatrix(strMatrix)
                            val isFlippedX       = `object`.getBoolean("isFlippedHorizontally")
                            val isFlippedY       = `object`.getBoolean("isFlippedVertically")
                            val isHide           = `object`.getBoolean("isHide")
                            val isLock           = `object`.getBoolean("isLock")
                            val pagerSelect      = `object`.getInt("pagerSelect")
                            val posSelect        = `object`.getInt("posSelect")
                            PictureSticker(drawable, drawablePath).apply {
                                setMatrix(matrix)
                                this.pagerSelect = pagerSelect
                                this.posSelect = posSelect
                                this.isHide = isHide
                                this.isLock = isLock
                                isFlippedHorizontally = isFlippedX
                                isFlippedVertically = isFlippedY
                                // The sticker is added inside apply, after all of its properties
                                // have been set.
                                mainItem.add(this)
                            }
                        }
                        2 -> {
                            val strMatrix    = `object`.getString("matrix")
                            val matrix       = ImageUtils.stringToMatrix(strMatrix)
                            val drawablePath = `object`.getString("drawablePath")
                            val drawable     = Drawable.createFromPath(drawablePath)
                            val isHide       = `object`.getBoolean("isHide")
                            val isLock       = `object`.getBoolean("isLock")
                            val isFlippedX   = `object`.getBoolean("isFlippedHorizontally")
                            val isFlippedY   = `object`.getBoolean("isFlippedVertically")
                            val textValue    = `object`.getString("text")
                            val colorText    = `object`.getInt("textColor")
                            val align        = `object`.getString("textCheckAlign")
                            val idTypeFace   = `object`.getInt("idTypeFace")
                            TextSticker(this, drawable, drawablePath).apply {
                                setMatrix(matrix)
                                this.isHide = isHide
                                this.isLock = isLock
                                isFlippedHorizontally = isFlippedX
                                isFlippedVertically = isFlippedY
                                text = textValue
                                setTextColor(colorText)
                                textCheckAlign = align
                                alignment = ImageUtils.toAlignment(align)
                                this.idTypeFace = idTypeFace
                                setTypeface(ResourcesCompat.getFont(activity, idTypeFace))
                                resizeText()
                                // As in the undo branch, the sticker is added only after
                                // resizeText has run.
                                mainItem.add(this)
                            }
                        }
                        3 -> {
                            val strMatrix    = `object`.getString("matrix")
                            val matrix       = ImageUtils.stringToMatrix(strMatrix)
                            val drawablePath = `object`.getString("drawablePath")
                            val drawable     = Drawable.createFromPath(drawablePath)
                            val isHide       = `object`.getBoolean("isHide")
                            val isLock       = `object`.getBoolean("isLock")
                            val isFlippedX   = `object`.getBoolean("isFlippedHorizontally")
                            val isFlippedY   = `object`.getBoolean("isFlippedVertically")
                            DrawSticker(drawable, drawablePath).apply {
                                setMatrix(matrix)
                                this.isHide = isHide
                                this.isLock = isLock
                                isFlippedHorizontally = isFlippedX
                                isFlippedVertically = isFlippedY
                                // Draw stickers are added with the same fields restored as in the
                                // undo branch.
                                mainItem.add(this)
                            }
                        }
                    }
                }
                // The live sticker list is replaced in place, the same way stickerPages is
                // replaced above.
                viewModel.stickers.apply { clear(); addAll(mainItem) }
            }

            // This only logs each restored path. The loop runs zero times when nothing was
            // restored.
            val stickers = mViewModel.stickers.size
            for (i in 0 until stickers) {
                Log.d("checkEditEmoji", "$i: ${mViewModel.stickers[i].drawablePath}")
            }

            (mDataBinding as EmojiEditorBindingBase)
                .stickerView.apply {
                    // The canvas receives the view model's lists after both reads, so it sees
                    // whichever of them were restored.
                    setStickers(mViewModel.stickers)
                    setListUndo(mViewModel.stickerPages)
                }

            // Mark the icons of restored picture stickers as selected in the pager.
            for (sticker in mViewModel.stickers) {
                // For each picture sticker, the category whose id equals pagerSelect is searched
                // for the icon whose id equals posSelect. For example, pagerSelect = 2 and
                // posSelect = 5 sets isSelect on icon 5 of category 2. If either id matches
                // nothing, nothing changes, and other sticker types are skipped.
                if (sticker is PictureSticker) {
                    for (model in categories as ArrayList<OptionsModel>) {
                        if (model.id == sticker.pagerSelect) {
                            for (optionModel in model.listIcon) {
                                if (optionModel.id == sticker.posSelect) optionModel.isSelect = true
                            }
                        }
                    }
                }
            }
        }
    }
}
