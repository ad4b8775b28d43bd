/*
 * Handles the earned reward for the export action. It clears the pack's WhatsApp reward flag,
 * hides the second reward icon and saves the cleared flag to the database by pack title. It then
 * broadcasts the updated pack locally, disables the second reward layout and starts exporting the
 * images. Finally it posts EnableTopButtonRunnable to the main thread one second later.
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

class ExportRewardCallback(
    private val activity: StickerPackDetailActivity,
) : RewardedCallback() {

    override fun onNextAction() {
        super.onNextAction()
        val packInfo = activity.packInfo
        if (packInfo != null) {
            packInfo.showRewardWhatsapp = false
        }
        (activity.mDataBinding as StickerPackDetailBinding).rewardViews.image2.visibility = View.GONE
        // Other receivers of this action get the pack after showRewardWhatsapp was set to false
        // above.
        val i = Intent("ACTION_STICKER_PACKAGE_VIEW_REWARD")
        i.putExtra("BUNDLE_STICKER_PACKAGE", activity.packInfo)
        LocalBroadcastManager.getInstance(activity).sendBroadcast(i)

        // The database write runs on IO in the activity's lifecycle scope, so it is cancelled if
        // the activity is destroyed first.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            AppDatabase.AppDatabaseProvider.getDatabase(activity)?.getStickerPackDao()
                ?.disableWhatsappReward((activity.packInfo?.title).toString())
        }
        (activity.mDataBinding as StickerPackDetailBinding).rewardViews.layout2.setClickable(false)
        // The export starts without waiting for the IO database write to finish.
        activity.mViewModel.exportImages(activity)
        AppOpenManager.getInstance()
            .disableAppResumeWithActivity(StickerPackDetailActivity::class.java)
        Handler(Looper.getMainLooper()).postDelayed(
            EnableTopButtonRunnable(
                activity,
                2
            ), 1000
        )

    }
}
