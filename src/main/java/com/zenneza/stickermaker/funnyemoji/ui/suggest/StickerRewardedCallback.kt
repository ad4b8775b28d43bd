/*
 * Rewards a watched ad for adding a pack to WhatsApp, following the same path as the share and
 * Telegram callbacks: clear the WhatsApp-reward flag in memory and in the database on an IO
 * coroutine, refresh the row at position on the main thread when that ends, then hand the pack to
 * the view model.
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

class StickerRewardedCallback(
    private val activity: SuggestActivity,
    private val stickerPackage: StickerPackInfo,
    private val position: Int
) : RewardedCallback() {
    override fun onNextAction() {
        super.onNextAction()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            stickerPackage.apply {
                showRewardWhatsapp = false
            }
            AppDatabase.AppDatabaseProvider.getDatabase(activity)?.run {
                // The DAO identifies the pack by its title.
                getStickerPackDao()?.disableWhatsappReward(stickerPackage.title)
            }
        }.invokeOnCompletion {
            MainScope().launch {
                activity.adapter?.notifyItemChanged(position)
            }
        }

        activity.mViewModel.addToWhatsapp(stickerPackage,activity)
        AppOpenManager.getInstance().disableAppResumeWithActivity(SuggestActivity::class.java)
    }
}
