/*
 * Handles the earned reward for the share action. It clears the share reward flag in memory and in
 * the database by pack title, and hides the fourth reward icon. It then broadcasts the updated
 * pack, disables the fourth reward layout, starts sharing the images and posts
 * EnableTopButtonRunnable after one second.
 */
package com.zenneza.stickermaker.funnyemoji.ui.sticker_pack_detail

import android.content.Intent
import android.os.Handler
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
import zaltelin.EnableTopButtonRunnable

class ShareRewardCallback(
    private val activity: StickerPackDetailActivity,
) : RewardedCallback() {

    override fun onNextAction() {
        super.onNextAction()
        val packInfo = activity.packInfo
        if (packInfo != null) {
            packInfo.showRewardShare = false
        }
        (activity.mDataBinding as StickerPackDetailBinding).rewardViews.image4.visibility = View.GONE
        // Sent after showRewardShare is cleared, so listeners see the pack without the share
        // reward.
        val i = Intent("ACTION_STICKER_PACKAGE_VIEW_REWARD")
        i.putExtra("BUNDLE_STICKER_PACKAGE", activity.packInfo)
        LocalBroadcastManager.getInstance(activity).sendBroadcast(i)

        activity.lifecycleScope.launch(Dispatchers.IO) {
            AppDatabase.AppDatabaseProvider.getDatabase(activity)?.getStickerPackDao()
                ?.disableShareReward((activity.packInfo?.title).toString())
        }
        (activity.mDataBinding as StickerPackDetailBinding).rewardViews.layout4.setClickable(false)
        activity.mViewModel.shareImages(activity)
        AppOpenManager.getInstance().disableAppResumeWithActivity(StickerPackDetailActivity::class.java)
        // ExportRewardCallback posts the same runnable class with 2, while this callback passes 0.
        Handler(Looper.getMainLooper()).postDelayed(
            EnableTopButtonRunnable(
                activity,
                0
            ), 1000
        )

    }
}
