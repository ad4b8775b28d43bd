/*
 * Handles the earned reward for the save action. It clears the pack's download reward flag in
 * memory and in the database, and hides the first reward icon. It then broadcasts the updated
 * pack, disables the first reward layout, starts saving the images and posts
 * EnableMiddleButtonRunnable after one second.
 */
package com.zenneza.stickermaker.funnyemoji.ui.sticker_pack_detail

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.StickerPackDetailBinding
import com.zenneza.stickermaker.funnyemoji.database.AppDatabase
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welvora.library.ads.callback.RewardedCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zaltelin.EnableMiddleButtonRunnable

class SaveRewardCallback(
    private val activity: StickerPackDetailActivity,
) : RewardedCallback() {

    override fun onNextAction() {
        super.onNextAction()
        val packInfo = activity.packInfo
        if (packInfo != null) {
            packInfo.showRewardDownload = false
        }

        (activity.mDataBinding as StickerPackDetailBinding).rewardViews.image1.visibility = View.GONE
        val i = Intent("ACTION_STICKER_PACKAGE_VIEW_REWARD")
        i.putExtra("BUNDLE_STICKER_PACKAGE", activity.packInfo)
        LocalBroadcastManager.getInstance(activity).sendBroadcast(i)

        // Runs on IO in the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed first. A null title is passed as "null".
        activity.lifecycleScope.launch(Dispatchers.IO) {
            AppDatabase.AppDatabaseProvider.getDatabase(activity)?.getStickerPackDao()
                ?.disableDownloadReward((activity.packInfo?.title).toString())
        }
        (activity.mDataBinding as StickerPackDetailBinding).rewardViews.layout1.setClickable(false)
        // Unlike the Telegram, export and share reward callbacks, no AppOpenManager call follows
        // here.
        activity.mViewModel.saveImages(activity)
        Handler(Looper.getMainLooper()).postDelayed(
            EnableMiddleButtonRunnable(
                activity,
                1
            ), 1000
        )

    }
}
