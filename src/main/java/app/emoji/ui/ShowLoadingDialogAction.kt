/*
 * Turns the sticker canvas into a draft. It renders the view to a bitmap, serialises its stickers
 * and undo pages through the view model, and writes a scaled PNG plus the two JSON texts. It then
 * saves a StickerModel that points at them to the draft store. The work runs in the activity's
 * lifecycle scope, with rendering and encoding on the default dispatcher and the PNG write on IO.
 * The dialog is dismissed and the screen finished only after the save completes.
 */
package app.emoji.ui

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.binding.BaseEmojiCreateBinding
import app.braterel.ImageUtils
import app.datastore.saveBitmapAsPng
import app.datastore.saveTextToCache
import app.sticker.model.StickerModel
import com.zenneza.stickermaker.funnyemoji.ui.emoji.EmojiActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the loading dialog, saves the current sticker as a draft and closes the screen.
 */
class ShowLoadingDialogAction(private val activity: EmojiActivity) : () -> Unit {
    override fun invoke() {
        val dialog = activity.loadingDialog
        dialog.show()
        // Saving requires the sticker view to be laid out with a positive width and height.
        if ((activity.mDataBinding as BaseEmojiCreateBinding).stickerView.width > 0 && (activity.mDataBinding as BaseEmojiCreateBinding).stickerView.height > 0) {
            activity.lifecycleScope.launch {
                val bitmap = withContext(Dispatchers.Default){
                    (activity.mDataBinding as BaseEmojiCreateBinding).stickerView.createBitmap()
                }
                // Encoding failures are logged and swallowed, so the draft is still written using
                // whatever pagesJson and stickersJson the view model holds.
                withContext(Dispatchers.Default) {
                    try {
                        (activity.mViewModel as StickerSerializer).encodeStickers((activity.mDataBinding as BaseEmojiCreateBinding).stickerView.stickers)
                        (activity.mViewModel as StickerSerializer).encodePages((activity.mDataBinding as BaseEmojiCreateBinding).stickerView.undoList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("DataStoreExample", "Error during setJsonUndoListSticker: ${e.message}")
                    }
                }
                val prepareBitmap = ImageUtils.scaleBitmap(bitmap)
                val imageName = ImageUtils.generateFileName()
                val imageUri = withContext(Dispatchers.IO) {
                    saveBitmapAsPng(activity, prepareBitmap, imageName)
                }
                val jsonUndoList = saveTextToCache(activity, (activity.mViewModel as StickerSerializer).pagesJson, ImageUtils.pagesFileName())
                val jsonSticker = saveTextToCache(activity, (activity.mViewModel as StickerSerializer).stickersJson, ImageUtils.stickersFileName())
                // If the PNG could not be saved, no draft is stored, but the dialog still closes
                // and the screen still finishes.
                val draftSticker = if (imageUri != null ){
                    StickerModel(imageUri, jsonUndoList, jsonSticker, (activity.mDataBinding as BaseEmojiCreateBinding).stickerView.stickerCount)
                } else {
                    null
                }

                if (draftSticker != null) {
                    activity.packageDao?.saveToDraft(draftSticker)
                }

                activity.loadingDialog.dismiss()
                activity.finish()
            }
        }
    }
}
