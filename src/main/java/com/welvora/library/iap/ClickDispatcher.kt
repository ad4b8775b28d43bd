/*
 * Routes clicks from several screens through one listener, where the integer kind picks the branch
 * and target is cast to the screen type that branch expects. A kind and target that do not match
 * throw ClassCastException when the click happens, not when the listener is created. The branches
 * page through or close a tutorial sheet, retry the network or open Wi-Fi settings, show an author
 * info dialog, or close a screen.
 */
package com.welvora.library.iap

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.welvora.library.Utils.NetworkUtil
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.no_internet.NoInternetActivity
import com.zenneza.stickermaker.funnyemoji.ui.sticker_pack_detail.StickerPackDetailActivity
import com.zenneza.stickermaker.funnyemoji.ui.suggest.SuggestActivity
import com.zenneza.stickermaker.funnyemoji.ui.welcome_back.WelcomeBackActivity
import app.dialog.InfoDialog
import app.ixrarex.TutorialBottomSheet

class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Kinds not listed here do nothing, because the when has no else branch.
        when (kind) {
            3 -> {
                val sheet = target as TutorialBottomSheet
                // With 3 steps, indexes 0 and 1 move forward one page; at index 2 the sheet is
                // dismissed and then onFinish is called.
                if (sheet.binding.viewpager.currentItem < sheet.steps.size - 1) {
                    sheet.binding.viewpager.currentItem++
                } else {
                    sheet.dismiss()
                    sheet.onFinish()
                }
            }

            4 -> {
                val activity = target as NoInternetActivity
                if (NetworkUtil.isNetworkActive(activity)) {
                    activity.finish()
                    // Passing 0, 0 removes the exit animation when the screen closes because the
                    // network is active again.
                    activity.overridePendingTransition(0, 0)
                } else {
                    // This runs before Wi-Fi settings is opened, so it takes effect before the app
                    // leaves the foreground.
                    AppOpenManager.getInstance()
                        .disableAppResumeWithActivity(NoInternetActivity::class.java)
                    activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }
            }

            5 -> {
                val activity = target as StickerPackDetailActivity
                // The dialog text is the collected_from string, one space, then the activity's
                // author value.
                InfoDialog(activity, activity, activity.getString(R.string.collected_from) + " " + activity.author, StickerPackDetailActivity.InfoDialogCallback).show()
            }

            6 -> (target as SuggestActivity).finish()

            7 -> (target as WelcomeBackActivity).finish()
        }
    }
}
