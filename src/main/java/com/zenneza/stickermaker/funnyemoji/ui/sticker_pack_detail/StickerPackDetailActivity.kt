/*
 * Reads the open source, title and pack from intent extras, and fills the view model either by
 * selecting the given pack or by loading one from the title. The stickers LiveData drives the
 * three-column grid. The reward badges, set once in initView, decide through gate whether each of
 * the four pack actions must first go through a rewarded ad. The FROM_MY_PACKAGE source swaps the
 * info button for delete.
 */
package com.zenneza.stickermaker.funnyemoji.ui.sticker_pack_detail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseActivity
import app.binding.StickerPackDetailBinding
import app.braterel.setClickAction
import app.dialog.DeleteStickerDialog
import app.emoji.PackageDao
import app.sticker.model.OpenSource
import app.sticker.model.StickerPackInfo
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.callback.RewardedCallback
import com.welvora.library.iap.ClickDispatcher
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import stickerpack.StickerPackViewModel
import zaltelin.LoadPackCoroutine
import zaltelin.StickerAdapter
import kotlin.reflect.KClass

/**
 * One pack's stickers and its actions. A suggested pack comes whole in the intent, with its reward
 * flags; one of the user's packages is read by name from the database and can be deleted.
 */
class StickerPackDetailActivity : BaseActivity<StickerPackViewModel, StickerPackDetailBinding>() {
    var packInfo: StickerPackInfo? = null
    var packName: String? = null
    var author: String = ""
    var packageDao: PackageDao? = null

    /**
     * Closing the info dialog needs nothing more.
     */
    object InfoDialogCallback : () -> Unit {
        override fun invoke() {}
    }

    override fun createViewModel() = StickerPackViewModel::class.java

    override fun getContentView() = R.layout.activity_sticker_pack_detail

    override fun initView() {
        // A missing extra falls back to SUGGEST.
        mViewModel.fromActivity =
            intent.getSerializableExtra("BUNDLE_FROM_ACTIVITY") as OpenSource? ?: OpenSource.SUGGEST
        // A missing title becomes an empty name instead of null.
        packName = intent.getStringExtra("BUNDLE_SUGGESTION_STICKER_TITLE").orEmpty()
        packInfo = intent.getSerializableExtra("BUNDLE_STICKER_PACKAGE") as StickerPackInfo?
        packageDao = AppDatabase.AppDatabaseProvider.getDatabase(this)?.getPackageDao()
        loadReward("rewarded_suggest")
        mDataBinding.tvTitle.text = packName
        mDataBinding.packNameLabel.text = packName
        HideEmptyNameAction(this).run()
        mDataBinding.rvSticker.layoutManager = GridLayoutManager(this, 3)
        mViewModel.stickers.observe(this) {
            // Each emission replaces the adapter with a new StickerAdapter; a tap on a sticker
            // does nothing.
            mDataBinding.rvSticker.adapter = StickerAdapter(this, this, it) {}
        }
        val fromMyPackage = mViewModel.fromActivity == OpenSource.FROM_MY_PACKAGE
        mDataBinding.ivDelete.visibility = if (fromMyPackage) View.VISIBLE else View.GONE
        mDataBinding.ivInfo.visibility = if (fromMyPackage) View.GONE else View.VISIBLE
        val pack = packInfo
        if (pack != null) {
            author = pack.authorName
            mViewModel.select(pack)
        } else {
            mViewModel.title = packName.orEmpty()
            // The title is assigned before LoadPackCoroutine starts on the main dispatcher.
            CoroutineScope(Dispatchers.Main).launch(block = LoadPackCoroutine(mViewModel, this))
        }
        // For example, with no pack, rewarded is false, every badge is GONE and gate runs all four
        // actions directly. With a pack and a met condition, each badge follows its own pack flag.
        val rewarded = pack != null && Admob.getInstance().checkCondition(this, "rewarded_suggest")
        // && stops at rewarded, so pack!! is evaluated only when rewarded is true, which requires
        // pack to be non-null.
        mDataBinding.rewardViews.image1.visibility = badge(rewarded && pack!!.showRewardDownload)
        mDataBinding.rewardViews.image2.visibility = badge(rewarded && pack!!.showRewardWhatsapp)
        mDataBinding.rewardViews.image3.visibility = badge(rewarded && pack!!.showRewardTelegram)
        mDataBinding.rewardViews.image4.visibility = badge(rewarded && pack!!.showRewardShare)
    }

    private fun badge(show: Boolean) = if (show) View.VISIBLE else View.GONE

    override fun bindViewModel() {
        mDataBinding.ivBack.setClickAction { finish() }
        mDataBinding.ivInfo.setOnClickListener(ClickDispatcher(this, 5))
        mDataBinding.ivDelete.setClickAction {
            // The dialog's action receives the pack name read from the intent.
            DeleteStickerDialog(this, this, getString(R.string.this_file_will_be_deleted_on_your_device), DeleteDialogAction(this, packName)).show()
        }
        val views = mDataBinding.rewardViews
        // The reward callback is passed as a lambda, so a new one is built only when a click on a
        // badged button shows the ad.
        gate(views.layout1, views.image1, { SaveRewardCallback(this) }) { mViewModel.saveImages(this) }
        gate(views.layout2, views.image2, { ExportRewardCallback(this) }) { mViewModel.exportImages(this) }
        gate(views.layout3, views.image3, { AddToTelegramRewardCallback(this) }) { mViewModel.addToTelegram(this) }
        gate(views.layout4, views.image4, { ShareRewardCallback(this) }) { mViewModel.shareImages(this) }
    }

    /**
     * While its badge shows, an action runs only through its rewarded callback; after that at once.
     */
    private fun gate(button: View, badge: View, reward: () -> RewardedCallback, action: () -> Unit) =
        button.setClickAction {
            // The badge's visibility is read at click time, not when the listener is attached.
            if (badge.visibility == View.VISIBLE) showReward("rewarded_suggest", true, reward()) else action()
        }

    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {}
}
