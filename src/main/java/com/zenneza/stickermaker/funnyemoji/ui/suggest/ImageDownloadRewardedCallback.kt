/*
 * Rewards a watched ad by clearing the pack's download-reward flag in memory and in the database
 * on an IO coroutine, refreshing its adapter row, and downloading its images.
 */
package com.zenneza.stickermaker.funnyemoji.ui.suggest

import app.ixrarex.SharePackBottomSheet
import app.sticker.model.StickerPackInfo
import com.welvora.library.ads.callback.RewardedCallback
import com.zenneza.stickermaker.funnyemoji.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class ImageDownloadRewardedCallback(
    private val activity: SuggestActivity,
    private val stickerPackage: StickerPackInfo,
    private val position: Int,
    private val bottomSheet: SharePackBottomSheet?
) : RewardedCallback() {
    override fun onNextAction() {
        super.onNextAction()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            stickerPackage.apply {
                showRewardDownload = false
            }
            AppDatabase.AppDatabaseProvider.getDatabase(activity)?.run {
                getStickerPackDao()?.disableDownloadReward(stickerPackage.title)
            }
        }.invokeOnCompletion {
            // Completion handlers may run on the IO thread, so the row refresh is sent to the main
            // thread; it runs even if the job failed or was cancelled.
            MainScope().launch {
                activity.adapter?.notifyItemChanged(position)
            }
        }

        // Called without waiting for the database job; the bottom sheet closes only when the view
        // model calls the lambda.
        activity.mViewModel.downloadImages(activity) {
            bottomSheet?.dismiss()
        }
    }
}
