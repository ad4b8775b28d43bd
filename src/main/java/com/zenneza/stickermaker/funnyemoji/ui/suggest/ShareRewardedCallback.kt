/*
 * Rewards a watched ad for sharing: the pack's share-reward flag is cleared in memory and in the
 * database on an IO coroutine, its adapter row is refreshed on the main thread once that job ends,
 * and the images are shared.
 */
package com.zenneza.stickermaker.funnyemoji.ui.suggest

import app.sticker.model.StickerPackInfo
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.welvora.library.ads.callback.RewardedCallback
import com.zenneza.stickermaker.funnyemoji.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class ShareRewardedCallback(
private val activity: SuggestActivity,
private val stickerPackage: StickerPackInfo,
private val position: Int
) : RewardedCallback() {
    override fun onNextAction() {
        super.onNextAction()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            stickerPackage.apply {
                showRewardShare = false
            }
            // If the database or its DAO is null, only the in-memory flag is cleared.
            AppDatabase.AppDatabaseProvider.getDatabase(activity)?.run {
                getStickerPackDao()?.disableShareReward(stickerPackage.title)
            }
        }.invokeOnCompletion {
            MainScope().launch {
                activity.adapter?.notifyItemChanged(position)
            }
        }

        activity.mViewModel.shareImages(activity)
        // Runs right after shareImages is called, turning off app-open ads on resume for
        // SuggestActivity.
        AppOpenManager.getInstance().disableAppResumeWithActivity(SuggestActivity::class.java)
    }
}
