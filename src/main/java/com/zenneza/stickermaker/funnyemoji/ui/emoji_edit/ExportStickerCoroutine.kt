/*
 * Each step waits for the one before it in a single coroutine. Only the state save and the
 * rendering move to Dispatchers.Default, and only the PNG write moves to Dispatchers.IO. Scaling,
 * the JSON file writes and the dialogs run on the caller's context. The loading dialog is closed
 * on every path that does not end in cancellation.
 */
package com.zenneza.stickermaker.funnyemoji.ui.emoji_edit

import app.dialog.AddStickerToPackageDialog
import android.widget.Toast
import com.zenneza.stickermaker.funnyemoji.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.sticker.model.OpenSource
import app.sticker.model.SaveAction
import app.sticker.model.StickerModel
import app.datastore.overwriteTextFile
import app.braterel.ImageUtils

// Saves the editor state, renders the sticker to a file and offers to add it to a package.
class ExportStickerCoroutine(private val activity: EditEmojiActivity) {
    suspend fun run() {
        try {
            // Errors inside the state save are logged there and never reach this catch, so the
            // export goes on with the view-model JSON as it then stands.
            withContext(Dispatchers.Default) {
                SaveStickerStateCoroutine(activity).run()
            }
            val bitmap = withContext(Dispatchers.Default) {
                BitmapStickerCoroutine(activity).run()
            }
            val scaledBitmap = ImageUtils.scaleBitmap(bitmap)
            val newFilePath = ImageUtils.generateFileName()
            val stickerUrlResult = withContext(Dispatchers.IO) {
                StickerUrlCoroutine(activity, scaledBitmap, newFilePath).run()
            }
            val jsonUndoListSticker = activity.mViewModel.stickerPagesJson
            // The overwriteTextFile results, not the raw JSON strings, are what the StickerModel
            // below receives.
            val jsonSticker = overwriteTextFile(
                activity,
                activity.selectedName,
                jsonUndoListSticker
            )
            val jsonStickerPage = overwriteTextFile(
                activity,
                activity.selectedId,
                activity.mViewModel.stickersJson
            )
            activity.loadingDialog.dismiss()
            // A null path, which comes from a null scaled bitmap, ends the export silently with no
            // dialog and no toast.
            if (stickerUrlResult != null) {
                // The two reward callbacks set activity.isInitialized and activity.isFirstLoad.
                // These are the same fields passed as shareRewardViewed and downloadRewardViewed,
                // so a later export sees flags set by an earlier dialog.
                AddStickerToPackageDialog(
                    activity,
                    activity,
                    OpenSource.CREATE,
                    StickerModel(
                        stickerUrlResult,
                        jsonSticker,
                        jsonStickerPage,
                        activity.mDataBinding.stickerView.stickerCount
                    ),
                    SaveAction.EDIT_DRAFT,
                    packageIndex = activity.pendingIndex,
                    onViewedShareReward = SetFlagOnInvokeAction(activity),
                    onViewedDownloadReward = SetSecondFlagOnInvokeAction(activity),
                    shareRewardViewed = activity.isInitialized,
                    downloadRewardViewed = activity.isFirstLoad
                ).show()
            }
        } catch (e: Exception) {
            // A cancelled export stays cancelled. Any other failure closes the loading dialog and
            // tells the user.
            if (e is CancellationException) throw e
            e.printStackTrace()
            activity.loadingDialog.dismiss()
            Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
        }
    }
}
