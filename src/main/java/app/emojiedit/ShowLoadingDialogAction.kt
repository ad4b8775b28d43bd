/*
 * Saves the current sticker canvas as a draft and returns to the main screen. It renders the
 * sticker view to a bitmap, serialises the stickers and undo list through the view model, writes a
 * scaled PNG and two text files, then replaces the draft at pendingIndex. Heavy steps run off the
 * main thread inside the activity's lifecycle scope, so the work stops if that scope is cancelled.
 */
package app.emojiedit

import android.util.Log
import app.binding.EmojiEditorBindingBase
import app.braterel.ImageUtils
import app.datastore.overwriteTextFile
import app.datastore.saveBitmapAsPng
import app.sticker.model.StickerModel
import androidx.lifecycle.lifecycleScope
import com.zenneza.stickermaker.funnyemoji.ui.emoji_edit.EditEmojiActivity
import com.zenneza.stickermaker.funnyemoji.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ShowLoadingDialogAction(private val activity: EditEmojiActivity) : () -> Unit {
    override fun invoke() {
        val loadingDialog = activity.loadingDialog
        loadingDialog.show()
        val bind = activity.mDataBinding as EmojiEditorBindingBase

        // Nothing is saved unless the view has been measured to a nonzero size.
        if (bind.stickerView.getWidth() > 0 && bind.stickerView.getHeight() > 0) {
            activity.lifecycleScope.launch {
                val bitmapSticker = withContext(Dispatchers.Default) {
                    (activity.mDataBinding as EmojiEditorBindingBase).stickerView.createBitmap()
                }
                withContext(Dispatchers.Default) {
                    // A serialisation failure is only logged; the files below are still written
                    // from whatever JSON the view model holds at that point.
                    try {
                        (activity.mViewModel as EditEmojiViewModel).serializeStickers((activity.mDataBinding as EmojiEditorBindingBase).stickerView.getStickers())
                        (activity.mViewModel as EditEmojiViewModel).serializeStickerPages((activity.mDataBinding as EmojiEditorBindingBase).stickerView.getUndoList())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("DataStoreExample", "Error during setJsonUndoListSticker: ${e.message}")
                    }
                }

                val resizeBitmap = ImageUtils.scaleBitmap(bitmapSticker)
                val name = ImageUtils.generateFileName()
                val imagePath = withContext(Dispatchers.IO) {
                    saveBitmapAsPng(activity, resizeBitmap, name)
                }
                // The undo list is kept under selectedName and the sticker JSON under selectedId.
                val jsonUndoList = overwriteTextFile(activity, activity.selectedName, (activity.mViewModel as EditEmojiViewModel).stickerPagesJson)
                val jsonSticker = overwriteTextFile(activity, activity.selectedId, (activity.mViewModel as EditEmojiViewModel).stickersJson)

                // No draft is written when the PNG could not be saved, yet the dialog still closes
                // and the activity still finishes.
                val stickerCraft: StickerModel? = if (imagePath != null) {
                    StickerModel(imagePath, jsonUndoList, jsonSticker, bind.stickerView.getStickerCount())
                } else {
                    null
                }

                if (stickerCraft != null) {
                    val dao = activity.stickerDao
                    dao?.replaceStickerInDraft(activity.pendingIndex, stickerCraft)
                }
                // These UI steps run back on the main thread once the withContext blocks return.
                activity.loadingDialog.dismiss()
                activity.showActivity(MainActivity::class.java, null)
                activity.finish()
            }
        }
    }
}
