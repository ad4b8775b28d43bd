/*
 * Runs once the user has earned the reward for the Telegram action on the sticker pack detail
 * screen. It clears the pack's Telegram reward flag in memory, hides the third reward icon and
 * stores the cleared flag in the database. It then broadcasts the updated pack locally, disables
 * the third reward layout, starts adding to Telegram and posts EnableBottomButtonRunnable one
 * second later.
 */
package com.zenneza.stickermaker.funnyemoji.ui.sticker_pack_detail

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.StickerPackDetailBinding
import com.zenneza.stickermaker.funnyemoji.database.AppDatabase
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.welvora.library.ads.callback.RewardedCallback
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zaltelin.EnableBottomButtonRunnable

class AddToTelegramRewardCallback(
    private val activity: StickerPackDetailActivity,
) : RewardedCallback() {

    override fun onNextAction() {
        super.onNextAction()

        val packInfo = activity.packInfo
        if (packInfo != null) {
            packInfo.showRewardTelegram = false
        }
        (activity.mDataBinding as StickerPackDetailBinding).rewardViews.image3.visibility = View.GONE
        // The flag is cleared above first, so receivers of this broadcast get the pack with
        // showRewardTelegram already false.
        val i = Intent("ACTION_STICKER_PACKAGE_VIEW_REWARD")
        i.putExtra("BUNDLE_STICKER_PACKAGE", activity.packInfo)
        LocalBroadcastManager.getInstance(activity).sendBroadcast(i)

        // Runs on IO without blocking the steps below, and a null pack title is passed as the
        // string "null".
        activity.lifecycleScope.launch(Dispatchers.IO) {
            AppDatabase.AppDatabaseProvider.getDatabase(activity)?.getStickerPackDao()
                ?.disableTelegramReward((activity.packInfo?.title).toString())
        }
        (activity.mDataBinding as StickerPackDetailBinding).rewardViews.layout3.setClickable(false)
        activity.mViewModel.addToTelegram(activity)
        AppOpenManager.getInstance().disableAppResumeWithActivity(StickerPackDetailActivity::class.java)
        // Posted to the main looper, so the runnable runs on the UI thread about 1000 ms later.
        android.os.Handler(Looper.getMainLooper()).postDelayed(
            EnableBottomButtonRunnable(
                activity,
                0
            ), 1000
        )
    }
}
