/*
 * Exports the sticker editor's work in one suspend call. It first encodes the view's stickers and
 * undo pages through the view model and stores the pages JSON in the data store. It then renders
 * the sticker view to a bitmap, scales it and saves it as a PNG. The view model's pages and
 * stickers JSON are also written to cache files, and all three results go into a StickerModel
 * shown in AddStickerToPackageDialog. Background work runs on Default or IO, while the dialogs and
 * toast are handled from the caller's context.
 */
package com.zenneza.stickermaker.funnyemoji.ui.emoji

import android.util.Log
import android.widget.Toast
import app.datastore.saveBitmapAsPng
import app.datastore.saveTextToCache
import app.datastore.setJsonUndoListSticker
import app.dialog.AddStickerToPackageDialog
import com.zenneza.stickermaker.funnyemoji.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.sticker.model.OpenSource
import app.sticker.model.SaveAction
import app.sticker.model.StickerModel
import app.braterel.ImageUtils

/**
 * Persists the current stickers and undo history, renders the sticker canvas to an image
 * and opens the dialog for adding the result to a package.
 */
class ExportEmojiCoroutine(private val activity: EmojiActivity) {

    suspend fun export() {
        try {
            // Failures in this block are only logged, so a failed encode or data-store write does
            // not stop the image export below.
            withContext(Dispatchers.Default) {
                try {
                    val stickers = activity.mDataBinding.stickerView.stickers
                    activity.mViewModel.encodeStickers(
                        stickers
                    )

                    val undoList =
                        activity.mDataBinding.stickerView.undoList
                    activity.mViewModel.encodePages(
                        undoList
                    )

                    // Pages JSON is read only after both encode calls, and the cache writes
                    // further down read the same view-model fields.
                    val undoListJson =
                        activity.mViewModel.pagesJson
                    activity.dataStore.setJsonUndoListSticker(activity, undoListJson)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("DataStoreExample", "Error during setJsonUndoListSticker: " + e.message)
                }
            }

            val stickerView = withContext(Dispatchers.Default) {
                activity.mDataBinding.stickerView.createBitmap()
            }

            val bitmap = ImageUtils.scaleBitmap(stickerView)
            val nameFileBitmap = ImageUtils.generateFileName()
            // The PNG write runs on IO; if it returns null, no package dialog appears below,
            // though the loading dialog is still dismissed.
            val path = withContext(Dispatchers.IO) {
                saveBitmapAsPng(activity, bitmap, nameFileBitmap)
            }

            val pagesJson = saveTextToCache(activity,
                activity.mViewModel.pagesJson, ImageUtils.pagesFileName())


            val stickersJson = saveTextToCache(activity,
                activity.mViewModel.stickersJson, ImageUtils.stickersFileName()
            )
            activity.loadingDialog.dismiss()
            // The save action comes from the launching intent; when it is absent, the dialog
            // receives SaveAction.CREATE.
            val sent: SaveAction? =
                activity.intent.getSerializableExtra("BUNDLE_SAVE_ACTION") as SaveAction?

            path?.let {
                // The current reward flags are passed in, and the callbacks set them on the
                // activity, so a later export in the same activity passes true.
                AddStickerToPackageDialog(
                    activity,
                    activity,
                    OpenSource.CREATE,
                    StickerModel(
                        url = it,
                        jsonUndoList = pagesJson,
                        jsonSticker = stickersJson,
                        numberOfLayers = activity.mDataBinding.stickerView.stickerCount
                    ),
                    sent ?: SaveAction.CREATE,
                    0,
                    onViewedShareReward = {
                        activity.dialogOpened = true
                    },
                    onViewedDownloadReward = {
                        activity.dialogClosed = true
                    },
                    shareRewardViewed = activity.dialogOpened, downloadRewardViewed = activity.dialogClosed
                ).show()
            }
        } catch (e: Exception) {
            // A cancelled export stays cancelled. Any other failure is printed, closes the loading
            // dialog and tells the user.
            if (e is CancellationException) throw e
            e.printStackTrace()
            activity.loadingDialog.dismiss()
            Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
        }

    }
}
