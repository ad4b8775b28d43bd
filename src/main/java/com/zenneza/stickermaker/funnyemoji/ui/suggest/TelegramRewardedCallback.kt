/*
 * Rewards a watched ad for adding a pack to Telegram: the Telegram-reward flag is cleared in
 * memory and in the database on an IO coroutine tied to the activity's lifecycle, the row at
 * position is refreshed on the main thread afterwards, and the view model's Telegram action runs.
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

class TelegramRewardedCallback(
    private val activity: SuggestActivity,
    private val stickerPackage: StickerPackInfo,
    private val position: Int
) : RewardedCallback() {
    override fun onNextAction() {
        super.onNextAction()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            stickerPackage.apply {
                showRewardTelegram = false
            }
            AppDatabase.AppDatabaseProvider.getDatabase(activity)?.run {
                getStickerPackDao()?.disableTelegramReward(stickerPackage.title)
            }
        }.invokeOnCompletion {
            MainScope().launch {
                activity.adapter?.notifyItemChanged(position)
            }
        }
        // Unlike the WhatsApp path, addToTelegram receives only the activity, not the pack.
        activity.mViewModel.addToTelegram(activity)
        AppOpenManager.getInstance().disableAppResumeWithActivity(SuggestActivity::class.java)
    }
}
