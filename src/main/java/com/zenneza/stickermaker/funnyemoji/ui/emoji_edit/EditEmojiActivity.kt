/*
 * Runs the emoji editor screen, where the user builds one emoji on a StickerView from picture
 * stickers, free-hand drawings and text. initView fills the shared categories list through
 * coroutines and wires the ad banner, the sticker listener and the two adapters that read that
 * list. loadCategories builds the categories from PlacementSlots or from the emoji database,
 * depending on the "action_show_rewarded" remote flag. bindViewModel connects the toolbar, the
 * draw and eraser tools and the Done button. A long press on an icon goes through reward dialogs
 * instead of adding the sticker at once. Draw mode hides the emoji header and options and shows
 * the drawing view; finishing saves the drawing as a PNG and adds it as a sticker.
 */
package com.zenneza.stickermaker.funnyemoji.ui.emoji_edit

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.binding.EmojiEditorBindingBase
import app.braterel.ImageUtils
import app.braterel.setClickAction
import app.datastore.PlacementSlots
import app.datastore.saveBitmapAsPng
import app.dialog.EmptyAction
import app.dialog.ExitDialog
import app.dialog.LoadingDialog
import app.dialog.SpecialRewardDialog
import app.dialog.TextStickerDialog
import app.dialog.UnlockItemsDialog
import app.emoji.EmojiDao
import app.emoji.PackageDao
import app.emoji.ui.ColorPickerDialog
import app.emoji.ui.EraserSizeDialog
import app.emoji.ui.OptionsAdapter
import app.emoji.ui.PagerIconAdapter
import app.emojiedit.ActivityNoOpAction
import app.emojiedit.ActivityNoOpSecondAction
import app.emojiedit.ArrayListConsumer
import app.emojiedit.BrushColorListener
import app.emojiedit.EraserSizeListener
import app.emojiedit.BrushSizeListener
import app.emojiedit.CreateSpecialRewardAction
import app.emojiedit.EditEmojiViewModel
import app.emojiedit.FinishActivityAction
import app.emojiedit.RefreshActivityAction
import app.emojiedit.RewardLauncher
import app.emojiedit.RewardedStickerAction
import app.emojiedit.ShowLoadingDialogAction
import app.emojiedit.TextStickerAddedCallback
import app.emojiedit.UpdateNotificationIconJob
import app.menu.MorePopupMenu
import app.ixrarex.LayerBottomSheet
import app.sticker.model.DrawColorModel
import app.sticker.model.IconModel
import app.sticker.model.OptionsModel
import app.sticker.model.TextColorModel
import app.sticker.model.TextFontModel
import com.welvora.library.Utils.RemoteConfigHelper
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.collapse_banner_ads.CollapseBannerBuilder
import com.welvora.library.ads.collapse_banner_ads.CollapseBannerManager
import com.welvora.library.organic.TechManager
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.database.AppDatabase
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.DrawSticker
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.PictureSticker
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.Sticker
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.StickerView
import com.zenneza.stickermaker.funnyemoji.utils.custom_view.BrushSettings
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Icon taps, dialog callbacks and the coroutine classes all receive this activity and work through
 * its public fields and mDataBinding. Several helpers therefore take the activity as an explicit
 * parameter, even when they are members.
 */
class EditEmojiActivity : BaseActivity<EditEmojiViewModel, EmojiEditorBindingBase>() {
    /**
     * This is the single list that the options strip, the icon pager, UpdateNotificationIconJob
     * and the reward branching all index, so a position in it is both a tab index and a vpIcon
     * page. The adapters hold this same instance, which is why it is only ever filled in place and
     * never replaced.
     */
    val categories: ArrayList<OptionsModel> = arrayListOf()
    /**
     * These per-folder lists are filled only in the database branch of loadCategories, where rows
     * are routed to them by folderName.
     */
    private val faceIconModel: ArrayList<IconModel> = arrayListOf()
    private val eyesIconModel: ArrayList<IconModel> = arrayListOf()
    private val browIconModel: ArrayList<IconModel> = arrayListOf()
    private val christmasIconModel: ArrayList<IconModel> = arrayListOf()
    private val newYearIconModel: ArrayList<IconModel> = arrayListOf()
    private val valentineIconModel: ArrayList<IconModel> = arrayListOf()
    private val mouthIconModel: ArrayList<IconModel> = arrayListOf()
    private val handIconModel: ArrayList<IconModel> = arrayListOf()
    private val noseIconModel: ArrayList<IconModel> = arrayListOf()
    private val beardIconModel: ArrayList<IconModel> = arrayListOf()
    private val hatIconModel: ArrayList<IconModel> = arrayListOf()
    private val glassIconModel: ArrayList<IconModel> = arrayListOf()
    private val accessoryIconModel: ArrayList<IconModel> = arrayListOf()
    private val hairIconModel: ArrayList<IconModel> = arrayListOf()
    var selectedName: String = ""
    var selectedId: String = ""
    private val textColorModel: ArrayList<TextColorModel> = arrayListOf()
    private val textFontModel: ArrayList<TextFontModel> = arrayListOf()
    private val drawColorModel: ArrayList<DrawColorModel> = arrayListOf()
    /**
     * This holds a color resource id, not an ARGB value. Each place that hands it to the brush
     * resolves it with resources.getColor first. The default, R.color.white, is also the first
     * entry of drawColorModel.
     */
    var selectedColor: Int = R.color.white
    /**
     * The pencil and eraser keep separate sizes, so switching between the rlDraw and rlEraser tabs
     * re-applies each tool's own value. startDrawMode resets both to 0f.
     */
    var brushSize: Float = 0f
    var eraserSize: Float = 0f
    private lateinit var optionsAdapter: OptionsAdapter
    /**
     * This is the tab last chosen in the options strip, starting at initialIndex (0). The
     * long-press reward logic reads countClickAdsItem from the category at this index, not from
     * the page index passed to the callback.
     */
    var currentCategoryIndex: Int = initialIndex
    var isInitialized = false
    var isFirstLoad = false
    lateinit var pagerIconAdapter: PagerIconAdapter
    var pendingIndex = initialIndex
    /**
     * Both DAOs stay null when getDatabase returns null. In that case loadCategories gets no
     * emojis and builds its database categories with empty icon lists.
     */
    var stickerDao: PackageDao? = null
    var emojiItemDao: EmojiDao? = null
    /**
     * This is assigned in initView before its first show() there. The Done handler and the
     * coroutines also use it, so nothing may touch it before initView runs.
     */
    lateinit var loadingDialog: LoadingDialog

    override fun getContentView(): Int = R.layout.activity_edit_emoji

    override fun createViewModel(): Class<EditEmojiViewModel> = EditEmojiViewModel::class.java

    override fun initView() {
        // The interstitial "inter_edit" is the one the ivCreateDraw handler shows. Both rewarded
        // units are requested here, before any button or dialog can ask for them.
        loadInter("inter_edit")
        loadReward("rewarded")
        loadReward("rewarded_create_special")

        // There are three banner outcomes: tech users get the plain banner; everyone else gets the
        // collapsible banner only when Admob's condition for "collapse_banner_item" passes;
        // otherwise the container is hidden.
        if (TechManager.getInstance().isTech(this@EditEmojiActivity)) {
            loadBanner()
        } else {
            if (Admob.getInstance().checkCondition(this@EditEmojiActivity, "collapse_banner_item")) {
                val collapseBannerBuilder = CollapseBannerBuilder()
                collapseBannerBuilder.setListId(AdmobApi.getInstance().getListIDByName("collapse_banner_item"))
                val collapseBannerManager = CollapseBannerManager(
                    this@EditEmojiActivity, mDataBinding.adBannerContainer, this@EditEmojiActivity, collapseBannerBuilder,
                    "collapse_banner_item"
                )
                collapseBannerManager.setAlwaysReloadOnResume(true)
                val interval =
                    RemoteConfigHelper.getInstance().getRemoteConfigLong("collap_reload_interval_item")
                // The remote value is multiplied by 1000 before it is passed on, so a config value
                // of 30 reaches setIntervalReloadBanner as 30000.
                collapseBannerManager.setIntervalReloadBanner(interval * 1000)
            } else {
                mDataBinding.adBannerContainer.visibility = View.GONE
            }
        }

        val viewParams = Bundle()
        Log.e("AdmobEvent", "edit_emoji_view")
        FirebaseAnalytics.getInstance(this@EditEmojiActivity).logEvent("edit_emoji_view", viewParams)

        loadingDialog = LoadingDialog(this)

        val stickerDatabase = AppDatabase.AppDatabaseProvider.getDatabase(this)
        // Both DAOs come from the same provider. emojiItemDao is the one loadCategories reads;
        // stickerDao is only stored here.
        stickerDao = stickerDatabase?.getPackageDao()

        val emojiDatabase = AppDatabase.AppDatabaseProvider.getDatabase(this)
        emojiItemDao = emojiDatabase?.getTagDao()

        loadingDialog.show()
        // RestoreUndoStateCoroutine fills categories on the main thread, so the adapters never read
        // them while they grow. The notify step after it is posted back to the main thread, so it
        // cannot run until initView has returned. By then
        // optionsAdapter and pagerIconAdapter, which are assigned further down, are initialized,
        // and reading these lateinit properties does not throw.
        lifecycleScope.launch {
            // lifecycleScope runs on the main dispatcher and is cancelled when the activity is
            // destroyed. If the screen closes first, the restore and notify steps stop with it.
            RestoreUndoStateCoroutine(this@EditEmojiActivity).run()

            withContext(Dispatchers.Main) {
                // Only optionsAdapter is notified directly in this block. The pager is handed to
                // NotifyAdapterAndDismissCoroutine together with the activity.
                optionsAdapter.notifyDataSetChanged()
                NotifyAdapterAndDismissCoroutine(this@EditEmojiActivity).run()
            }
        }

        // The sticker view is drawn without borders but with handles. Both calls are followed by an
        // invalidate so the change is redrawn.
        mDataBinding.stickerView.drawBorders = false
        mDataBinding.stickerView.invalidate()
        mDataBinding.stickerView.drawHandles = true
        mDataBinding.stickerView.postInvalidate()

        // Selecting, updating or transforming a sticker shows the lock and delete buttons. Clearing
        // stickers hides them through hideLockLayout.
        mDataBinding.stickerView.stickerListener = object : StickerView.StickerListener {
            override fun onStickerPressed(selectedSticker: Sticker) {}

            override fun onStickerSelected(selectedSticker: Sticker) {
                mDataBinding.rlLock.visibility = View.VISIBLE
                mDataBinding.rlDelete.visibility = View.VISIBLE
            }

            override fun onStickersChanged(stickers: ArrayList<Sticker>) {
                // The view's own sticker list and the shared categories and pager adapter are
                // handed to the job, which runs on IO. The boolean is false here and true in
                // onStickersRestored, and that flag is the only difference between the two
                // callbacks.
                val serializableStickers = stickers
                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = UpdateNotificationIconJob(categories, serializableStickers, false, pagerIconAdapter)
                )
            }

            override fun onStickersRestored(stickers: ArrayList<Sticker>) {
                val serializableStickers = stickers
                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = UpdateNotificationIconJob(categories, serializableStickers, true, pagerIconAdapter)
                )
            }

            override fun onStickerDeleted(addedSticker: Sticker) {
                // Done stays disabled and dimmed to 0.3 alpha while the sticker view has no stickers.
                // onStickerUpdated restores it to enabled at full alpha once the count is above
                // zero.
                if (mDataBinding.stickerView.stickerCount == 0) {
                    mDataBinding.tvDone.isEnabled = false
                    mDataBinding.tvDone.alpha = 0.3f
                }

                // count is the number of stickers now in stickerView.stickers that have the
                // deleted sticker's (pagerSelect, posSelect) pair. Example: for a sticker at (2,
                // 5), a list holding (2, 5), (2, 5) and (0, 1) gives 2, and nothing is launched. A
                // list holding only (0, 1) gives 0, and OnStickerDeletedCoroutine runs.
                var count = 0
                val stickers = mDataBinding.stickerView.stickers
                for (sticker in stickers.indices) {
                    // A sticker counts only when both pagerSelect and posSelect match the added
                    // sticker. Stickers from the finished drawing are never given these fields here,
                    // so they match each other only by the field defaults.
                    if (stickers[sticker].pagerSelect == addedSticker.pagerSelect && stickers[sticker].posSelect == addedSticker.posSelect) {
                        count++
                    }
                }

                // No sticker of this icon is left on the canvas
                if (count == 0) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The job runs on IO and receives the activity and the removed sticker, so
                        // it can work out which icon to update from that sticker's pair.
                        OnStickerDeletedCoroutine(this@EditEmojiActivity, addedSticker).run()
                    }
                }
            }

            override fun onStickerUpdated(updatedSticker: Sticker) {
                mDataBinding.rlLock.visibility = View.VISIBLE
                mDataBinding.rlDelete.visibility = View.VISIBLE
                // ivLock is kept in step with the changed sticker's isLock flag, and Done becomes
                // usable again as soon as at least one sticker exists.
                updateLockIcon(this@EditEmojiActivity, updatedSticker)

                if (mDataBinding.stickerView.stickerCount > 0) {
                    mDataBinding.tvDone.isEnabled = true
                    mDataBinding.tvDone.alpha = 1f
                }
            }

            // After all stickers are deleted, Done is disabled while the sticker view is empty and
            // the undo job is launched on IO.
            override fun onAllStickersDeleted() {
                if (mDataBinding.stickerView.stickerCount == 0) {
                    mDataBinding.tvDone.isEnabled = false
                    mDataBinding.tvDone.alpha = 0.3f
                }

                lifecycleScope.launch(Dispatchers.IO) {
                    OnUndoDeleteAllCoroutine(this@EditEmojiActivity).run()
                }
            }

            override fun onStickerDoubleTapped(selectedSticker: Sticker) {}

            override fun onStickerReleased(selectedSticker: Sticker) {}

            override fun onStickerTransformed(updatedSticker: Sticker) {
                mDataBinding.rlLock.visibility = View.VISIBLE
                mDataBinding.rlDelete.visibility = View.VISIBLE
                updateLockIcon(this@EditEmojiActivity, updatedSticker)
            }

            override fun onStickersCleared() {
                hideLockLayout(this@EditEmojiActivity)
            }

            override fun onStickerLongPressed(selectedSticker: Sticker) {}
        }

        // The pager receives lifecycleScope and the shared categories list. Both icon callbacks
        // log the choice first and then apply the same 50-sticker limit. A tap adds the sticker
        // directly, while a long press goes through a reward dialog.
        pagerIconAdapter =
            PagerIconAdapter(this@EditEmojiActivity, lifecycleScope, categories,
                onIconClick = { iconModel, position, pagePosition, typePager ->
                    logEmojiItemChoice(this@EditEmojiActivity, position, pagePosition)
                    if (mDataBinding.stickerView.stickerCount > 49) {
                        Toast.makeText(
                            this@EditEmojiActivity,
                            getString(R.string.more_than_50_items_at_once),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        addIconSticker(
                            this@EditEmojiActivity,
                            iconModel,
                            position,
                            pagePosition
                        )
                    }
                },
                onIconLongClick = {
                    iconModel, position, pageIndex, typePager ->
                    logEmojiItemChoice(this@EditEmojiActivity, position, pageIndex)

                    if (mDataBinding.stickerView.stickerCount > 49) {
                        Toast.makeText(
                            this@EditEmojiActivity,
                            getString(R.string.more_than_50_items_at_once),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The remote string is compared with "0", "1" and "2", built from
                        // Int.toString. Any other value, and a missing one, opens the single-item
                        // reward dialog.
                        val testconfig = RemoteConfigHelper.getInstance().getRemoteConfigString("test_ads_reward_create")

                        if (testconfig != null) {
                            when (testconfig) {
                                0.toString() -> {
                                    showRewardDialog(this, iconModel, position, pageIndex)
                                }

                                1.toString() -> {
                                    // Example: with countClickAdsItem at 0, the single-item dialog
                                    // opens; at exactly 1, the special dialog that also offers
                                    // unlocking everything opens; at 2 or more, it is the
                                    // single-item dialog again.
                                    if (categories[currentCategoryIndex].countClickAdsItem == 0) {
                                        showRewardDialog(this, iconModel, position, pageIndex)
                                    } else if (categories[currentCategoryIndex].countClickAdsItem == 1) {
                                        // Both actions receive the same icon, position and page.
                                        // CreateSpecialRewardAction backs "unlock all", and
                                        // RewardedStickerAction backs the single item.
                                        SpecialRewardDialog(
                                            this@EditEmojiActivity,
                                            this@EditEmojiActivity,
                                            onUnlockAll = CreateSpecialRewardAction(this@EditEmojiActivity, iconModel, position, pageIndex),
                                            onUnlockItemOnly = RewardedStickerAction(this@EditEmojiActivity, iconModel, position, pageIndex)
                                        ).show()
                                    } else {
                                        showRewardDialog(
                                            this,
                                            iconModel,
                                            position,
                                            pageIndex
                                        )
                                    }
                                }

                                2.toString() -> {
                                    // Under "2" the special dialog opens on every long press,
                                    // whatever countClickAdsItem is.
                                    SpecialRewardDialog(
                                        this@EditEmojiActivity,
                                        this@EditEmojiActivity,
                                        onUnlockAll = CreateSpecialRewardAction(this@EditEmojiActivity, iconModel, position, pageIndex),
                                        onUnlockItemOnly = RewardedStickerAction(this@EditEmojiActivity, iconModel, position, pageIndex)
                                    ).show()
                                }

                                else -> {
                                    showRewardDialog(this, iconModel, position, pageIndex)
                                }
                            }
                        } else {
                            showRewardDialog(this, iconModel, position, pageIndex)
                        }
                    }
                }
            )

        // Swiping on vpIcon is disabled, so its page only changes through setCurrentItem in the
        // optionsAdapter callback. That keeps vpIcon in step with currentCategoryIndex.
        mDataBinding.vpIcon.setUserInputEnabled(false)

        mDataBinding.vpIcon.apply {
            adapter = pagerIconAdapter
        }

        optionsAdapter = OptionsAdapter(
            this@EditEmojiActivity,
            categories
        ) { option, pos ->
            currentCategoryIndex = pos
            // The page change is applied without smooth scrolling. currentCategoryIndex is updated
            // before it because the reward branching reads that field rather than the page vpIcon
            // shows.
            mDataBinding.vpIcon.setCurrentItem(pos, false)
            Log.d("PagerShapeEmoji", "Pager. pos: $pos")
            // Clearing every flag before setting the chosen one leaves exactly one category with
            // isSelectPage true. The full notify then redraws both the old and the new tab.
            for (category in categories) {
                category.isSelectPage = false
            }
            option.isSelectPage = true
            optionsAdapter.notifyDataSetChanged()
        }
        mDataBinding.rvOptions.adapter = optionsAdapter
    }

    override fun bindViewModel() {
        // The lock and delete buttons are hidden first, and then the screen's own onBackPressed
        // decides between finishing and the exit dialog.
        mDataBinding.ivBack.setClickAction {
            hideLockLayout(this@EditEmojiActivity)
            onBackPressed()
        }

        // Flipping is skipped when the sticker view is empty. The horizontal flip passes 1 and the
        // vertical flip passes 2 to flipSticker.
        mDataBinding.ivFlipHorizontal.setClickAction {
            if (mDataBinding.stickerView.stickerCount > 0) {
                mDataBinding.stickerView.flipSticker(1)
            }
        }

        mDataBinding.ivFlipVertical.setClickAction {
            if (mDataBinding.stickerView.stickerCount > 0) {
                mDataBinding.stickerView.flipSticker(2)
            }
        }

        // The listener callback is called directly so the lock layout is hidden the same way as
        // when the sticker view reports its stickers cleared. The selection is then dropped without removing any sticker.
        mDataBinding.rlEmoji.setClickAction {
            val stickerView = mDataBinding.stickerView
            stickerView.stickerListener?.onStickersCleared()
            stickerView.selectedSticker = null
            stickerView.invalidate()
        }

        // Hides the lock layout through the listener first, then removes the selected sticker.
        mDataBinding.rlDelete.setClickAction {
            val stickerView = mDataBinding.stickerView
            stickerView.stickerListener?.onStickersCleared()
            stickerView.removeSticker(stickerView.selectedSticker)
        }

        mDataBinding.rlLock.setClickAction {
            // Unlocks only when a sticker is selected and already locked. In every other case,
            // including no selection, setLocked(true) is applied and ivLock shows the lock icon.
            if (mDataBinding.stickerView.selectedSticker != null && mDataBinding.stickerView.selectedSticker!!.isLock) {
                mDataBinding.stickerView.setLocked(false)
                mDataBinding.ivLock.setImageDrawable(resources.getDrawable(R.drawable.ic_unlock_emoji))
            } else {
                mDataBinding.stickerView.setLocked(true)
                mDataBinding.ivLock.setImageDrawable(resources.getDrawable(R.drawable.ic_lock_emoji))
            }
        }

        mDataBinding.ivRefresh.setClickAction {
            // resetStickers runs before the lock and delete buttons are hidden.
            mDataBinding.stickerView.resetStickers()
            hideLockLayout(this@EditEmojiActivity)
        }

        mDataBinding.ivMore.setClickAction {
            hideLockLayout(this@EditEmojiActivity)
            mDataBinding.stickerView.deselectAll()
            val popup = MorePopupMenu(this@EditEmojiActivity, ToolTabClickListener(this@EditEmojiActivity))
            // The popup is anchored to ivMore at the offset ImageUtils.getPopupOffset computes for
            // this activity. Its taps go to ToolTabClickListener, which receives the activity.
            popup.show(ImageUtils.getPopupOffset(this@EditEmojiActivity), mDataBinding.ivMore)
        }

        mDataBinding.tvDone.setClickAction {
            val doneParams = Bundle()
            Log.e("AdmobEvent", "edit_emoji_done_click")
            FirebaseAnalytics.getInstance(this@EditEmojiActivity).logEvent("edit_emoji_done_click", doneParams)
            hideLockLayout(this@EditEmojiActivity)
            // The loading dialog is shown before the export job starts. ExportStickerCoroutine
            // runs on lifecycleScope, so it is cancelled if the activity is destroyed while it
            // runs.
            loadingDialog.show()

            lifecycleScope.launch { ExportStickerCoroutine(this@EditEmojiActivity).run() }
        }

        mDataBinding.ivCreateDraw.setClickAction {
            hideLockLayout(this@EditEmojiActivity)
            Log.d("aaaaaaaaa", "inter edit1:${RemoteConfigHelper.getInstance().get_config(this@EditEmojiActivity, "inter_edit")}")
            mDataBinding.stickerView.deselectAll()
            // This handler itself does not call startDrawMode. What follows the interstitial is
            // left to InterstitialNextActionCallback, which receives the activity.
            showInter("inter_edit", true, InterstitialNextActionCallback(this@EditEmojiActivity))
        }

        mDataBinding.rlDraw.setClickAction {
            selectDrawTab()

            // These lines re-apply the pencil with the current selectedColor and brushSize, so
            // coming back from the eraser restores the pencil's own settings before the picker
            // opens.
            mDataBinding.drawingView.brushSettings.style = BrushSettings.PENCIL
            mDataBinding.drawingView.brushSettings.color = resources.getColor(selectedColor)
            mDataBinding.drawingView.brushSettings.size = brushSize

            // The picker starts from the current color resource and size and shows the
            // drawColorModel list. BrushColorListener and BrushSizeListener receive the activity.
            val colorPickerDialog =
                ColorPickerDialog(
                    this@EditEmojiActivity, drawColorModel, selectedColor, brushSize,
                    ActivityNoOpAction(this), BrushColorListener(this), BrushSizeListener(this)
                )

            colorPickerDialog.show(supportFragmentManager, "DrawOptionBottomSheet")
        }

        mDataBinding.rlEraser.setClickAction {
            // These four calls set the tab visuals the opposite way to selectDrawTab.
            mDataBinding.rlDraw.setBackgroundResource(R.drawable.bg_not_select_option_text)
            mDataBinding.ivDraw.setImageResource(R.drawable.ic_draw_not_select)

            mDataBinding.rlEraser.setBackgroundResource(R.drawable.bg_select_option_text)
            mDataBinding.ivEraser.setImageResource(R.drawable.ic_eraser_select)

            // The eraser here and the pencil in the draw handler are the two brush styles this
            // screen switches between. The eraser keeps its own size in eraserSize, separate from
            // brushSize.
            mDataBinding.drawingView.brushSettings.style = BrushSettings.ERASER
            mDataBinding.drawingView.brushSettings.size = eraserSize

            // The size dialog starts at the current eraserSize, and EraserSizeListener receives
            // the activity.
            val eraserSizeDialog =
                EraserSizeDialog(
                    this@EditEmojiActivity, eraserSize,
                    ActivityNoOpSecondAction(this),
                    EraserSizeListener(this)
                )
            eraserSizeDialog.show(supportFragmentManager, "EraserOptionBottomSheet")
        }

        mDataBinding.rlUndoDraw.setClickAction {
            // Undo is called only when the drawing view reports a non-empty history.
            if (!mDataBinding.drawingView.isUndoEmpty) {
                mDataBinding.drawingView.undo()
            }
        }

        mDataBinding.rlFinishDraw.setClickAction {
            val finishParams = Bundle()
            Log.e("AdmobEvent", "create_emoji_draw_finish")
            FirebaseAnalytics.getInstance(this@EditEmojiActivity).logEvent("create_emoji_draw_finish", finishParams)
            // This undoes the visibility changes made by startDrawMode: rlHeaderEmoji, rlEmoji
            // and llOptions are shown again, llHeaderDraw becomes invisible and the drawing view is
            // removed from layout.
            mDataBinding.rlHeaderEmoji.visibility = View.VISIBLE
            mDataBinding.rlEmoji.visibility = View.VISIBLE
            mDataBinding.llOptions.visibility = View.VISIBLE

            mDataBinding.llHeaderDraw.visibility = View.INVISIBLE
            mDataBinding.drawingView.visibility = View.GONE

            // exportDrawing is called twice: once as the null check and once for the bitmap that
            // is saved. When it returns null, no sticker is added and setHasDrawing is not reset.
            if (mDataBinding.drawingView.exportDrawing() != null) {
                // The file name is "draw_" followed by ImageUtils.timeStamp().
                val fileName = "draw_${ImageUtils.timeStamp()}"
                val drawnBitmap = mDataBinding.drawingView.exportDrawing()
                // saveBitmapAsPng returns the saved file's path or null. Drawable.createFromPath
                // reads the PNG back from that path, and the DrawSticker keeps both the drawable
                // and the path.
                val item = saveBitmapAsPng(this, drawnBitmap, fileName)

                if (item != null) {
                    val drawable = Drawable.createFromPath(item)
                    val sticker = DrawSticker(drawable, item)

                    mDataBinding.stickerView.addSticker(sticker)
                }
                // This runs whenever export returned a bitmap, whether or not the save produced a
                // path.
                mDataBinding.drawingView.setHasDrawing(false)
            }
        }

        mDataBinding.ivCreateText.setClickAction {
            hideLockLayout(this@EditEmojiActivity)
            mDataBinding.stickerView.deselectAll()
            // The lock and delete buttons are hidden and the selection is dropped before the text
            // dialog opens.
            openTextDialog(this@EditEmojiActivity)
        }

        mDataBinding.ivLayer.setClickAction {
            hideLockLayout(this@EditEmojiActivity)
            mDataBinding.stickerView.deselectAll()
            // openLayerSheet drops the selection again before building the sheet.
            openLayerSheet(this@EditEmojiActivity)
        }
    }

    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {
    }

    /**
     * Back leaves at once only when the sticker view is empty. With any sticker on it the exit dialog decides,
     * with FinishActivityAction and ShowLoadingDialogAction handed to it.
     */
    override fun onBackPressed() {
        if (mDataBinding.stickerView.stickerCount > 0) {
            val exitDialog = ExitDialog(
                this@EditEmojiActivity,
                this@EditEmojiActivity,
                onQuit = FinishActivityAction(this),
                onSave = ShowLoadingDialogAction(this)
            )
            exitDialog.show()
        } else {
            finish()
        }
    }

    /**
     * This changes only the tab backgrounds and icons, not brushSettings. It is called from the
     * rlDraw handler and from startDrawMode.
     */
    fun selectDrawTab() {
        mDataBinding.rlDraw.setBackgroundResource(R.drawable.bg_select_option_text)
        mDataBinding.ivDraw.setImageResource(R.drawable.ic_draw_select)

        mDataBinding.rlEraser.setBackgroundResource(R.drawable.bg_not_select_option_text)
        mDataBinding.ivEraser.setImageResource(R.drawable.ic_eraser_not_select)
    }

    /**
     * When "action_show_rewarded" is on, every icon's isSelect flag in the shared categories is
     * cleared. The categories in that branch hold lists read from PlacementSlots rather than lists
     * built here. lifecycleScope is already cancelled at this point, so the clearing is launched
     * on GlobalScope.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (RemoteConfigHelper.getInstance().get_config(this@EditEmojiActivity, "action_show_rewarded")
        ) {
            GlobalScope.launch {
                categories.forEach { category ->
                    category.listIcon.forEach { iconModel ->
                        if (iconModel.isSelect) {
                            iconModel.isSelect = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Categories are built in one of two ways, chosen by the "action_show_rewarded" remote flag,
     * and then the text color, font and draw color lists are filled. Every call appends and clears
     * nothing, so a second call would add a second full set to each list. Each OptionsModel's
     * first argument equals its position in categories.
     */
    suspend fun loadCategories() {
        if (RemoteConfigHelper.getInstance()
                .get_config(this@EditEmojiActivity, "action_show_rewarded")
        ) {
            // This branch adds fourteen categories numbered 0 to 13, with icon lists taken from
            // PlacementSlots. christmas, newyear and valentine come first, and all three reuse the
            // brow drawables.
            categories.add(
                OptionsModel(
                    0,
                    R.drawable.ic_brow,
                    R.drawable.ic_brow_select,
                    "christmas",
                    getString(R.string.christmas),
                    "christmas",
                    PlacementSlots.christmasItems
                )
            )
            categories.add(
                OptionsModel(
                    1,
                    R.drawable.ic_brow,
                    R.drawable.ic_brow_select,
                    "newyear",
                    getString(R.string.new_year),
                    "newyear",
                    PlacementSlots.newYearItems
                )
            )
            categories.add(
                OptionsModel(
                    2,
                    R.drawable.ic_brow,
                    R.drawable.ic_brow_select,
                    "valentine",
                    getString(R.string.valentine),
                    "valentine",
                    PlacementSlots.valentineItems
                )
            )
            categories.add(
                OptionsModel(
                    3,
                    R.drawable.ic_face,
                    R.drawable.ic_face_select,
                    "face",
                    getString(R.string.face),
                    "face",
                    PlacementSlots.faceItems
                )
            )
            categories.add(
                OptionsModel(
                    4,
                    R.drawable.ic_eyes,
                    R.drawable.ic_eyes_select,
                    "eyes",
                    getString(R.string.eyes),
                    "eyes",
                    PlacementSlots.eyesItems
                )
            )
            categories.add(
                OptionsModel(
                    5,
                    R.drawable.ic_brow,
                    R.drawable.ic_brow_select,
                    "brow",
                    getString(R.string.brow),
                    "brow",
                    PlacementSlots.browItems
                )
            )
            categories.add(
                OptionsModel(
                    6,
                    R.drawable.ic_mouth,
                    R.drawable.ic_mouth_select,
                    "mouth",
                    getString(R.string.mouth),
                    "mouth",
                    PlacementSlots.mouthItems
                )
            )
            categories.add(
                OptionsModel(
                    7,
                    R.drawable.ic_hand,
                    R.drawable.ic_hand_select,
                    "hand",
                    getString(R.string.hand),
                    "hand",
                    PlacementSlots.handItems
                )
            )
            categories.add(
                OptionsModel(
                    8,
                    R.drawable.ic_nose,
                    R.drawable.ic_nose_select,
                    "nose",
                    getString(R.string.nose),
                    "nose",
                    PlacementSlots.noseItems
                )
            )
            categories.add(
                OptionsModel(
                    9,
                    R.drawable.ic_beard,
                    R.drawable.ic_beard_select,
                    "beard",
                    getString(R.string.beard),
                    "beard",
                    PlacementSlots.beardItems
                )
            )
            categories.add(
                OptionsModel(
                    10,
                    R.drawable.ic_hat,
                    R.drawable.ic_hat_select,
                    "hat",
                    getString(R.string.hat),
                    "hat",
                    PlacementSlots.hatItems
                )
            )
            categories.add(
                OptionsModel(
                    11,
                    R.drawable.ic_glass,
                    R.drawable.ic_glass_select,
                    "glass",
                    getString(R.string.glass),
                    "glass",
                    PlacementSlots.glassItems
                )
            )
            categories.add(
                OptionsModel(
                    12,
                    R.drawable.ic_accessory,
                    R.drawable.ic_accessory_select,
                    "accessories",
                    getString(R.string.accessory),
                    "accessories",
                    PlacementSlots.accessoryItems
                )
            )
            categories.add(
                OptionsModel(
                    13,
                    R.drawable.ic_hair,
                    R.drawable.ic_hair_select,
                    "hair",
                    getString(R.string.hair),
                    "hair",
                    PlacementSlots.hairItems
                )
            )
        } else {
            // The rows come from the DAO. A null DAO or an empty result leaves every per-folder
            // list empty, but the categories below are still added. Each row is routed by
            // folderName, and a row whose folder matches no case is dropped.
            val allEmojiIcon = emojiItemDao?.getAllEmojis()
            if (!allEmojiIcon.isNullOrEmpty()) {
                allEmojiIcon.forEach { iconItem ->
                    when (iconItem.folderName) {
                        "face" -> {
                            faceIconModel.add(
                                IconModel(
                                    iconItem.position,
                                    iconItem.path,
                                    iconItem.iShowAds,
                                    iconItem.id
                                )
                            )
                        }

                        "eyes" -> {
                            eyesIconModel.add(
                                IconModel(
                                    iconItem.position,
                                    iconItem.path,
                                    iconItem.iShowAds,
                                    iconItem.id
                                )
                            )
                        }

                        "brow" -> {
                            browIconModel.add(
                                IconModel(
                                    iconItem.position,
                                    iconItem.path,
                                    iconItem.iShowAds,
                                    iconItem.id
                                )
                            )
                        }

                        "christmas" -> {
                            christmasIconModel.add(
                                IconModel(
                                    iconItem.position,
                                    iconItem.path,
                                    iconItem.iShowAds,
                                    iconItem.id
                                )
                            )
                        }

                        "newyear" -> {
                            newYearIconModel.add(
                                IconModel(
                                    iconItem.position,
                                    iconItem.path,
                                    iconItem.iShowAds,
                                    iconItem.id
                                )
                            )
                        }

                        "valentine" -> {
                            valentineIconModel.add(
                                IconModel(
                                    iconItem.position,
                                    iconItem.path,
                                    iconItem.iShowAds,
                                    iconItem.id
                                )
                            )
                        }

                        "mouth" -> {
                            mouthIconModel.add(
                                IconModel(
                                    iconItem.position,
                                    iconItem.path,
                                    iconItem.iShowAds,
                                    iconItem.id
                                )
                            )
                        }

                        "hand" -> {
                            handIconModel.add(
                                IconModel(
                                    iconItem.position,
                                    iconItem.path,
                                    iconItem.iShowAds,
                                    iconItem.id
                                )
                            )
                        }

                        "nose" -> {
                            noseIconModel.add(
                                IconModel(
                                    iconItem.position,
                                    iconItem.path,
                                    iconItem.iShowAds,
                                    iconItem.id
                                )
                            )
                        }

                        "beard" -> {
                            beardIconModel.add(
                                IconModel(
                                    iconItem.position,
                                    iconItem.path,
                                    iconItem.iShowAds,
                                    iconItem.id
                                )
                            )
                        }

                        "hat" -> {
                            hatIconModel.add(
                                IconModel(
                                    iconItem.position,
                                    iconItem.path,
                                    iconItem.iShowAds,
                                    iconItem.id
                                )
                            )
                        }

                        "glass" -> {
                            glassIconModel.add(
                                IconModel(
                                    iconItem.position,
                                    iconItem.path,
                                    iconItem.iShowAds,
                                    iconItem.id
                                )
                            )
                        }

                        "accessories" -> {
                            accessoryIconModel.add(
                                IconModel(
                                    iconItem.position,
                                    iconItem.path,
                                    iconItem.iShowAds,
                                    iconItem.id
                                )
                            )
                        }

                        "hair" -> {
                            hairIconModel.add(
                                IconModel(
                                    iconItem.position,
                                    iconItem.path,
                                    iconItem.iShowAds,
                                    iconItem.id
                                )
                            )
                        }
                    }
                }
            }

            // This branch adds eleven categories, face through hair, numbered 0 to 10. Each one
            // wraps its per-folder list as filled above.
            categories.add(
                OptionsModel(
                    0,
                    R.drawable.ic_face,
                    R.drawable.ic_face_select,
                    "face",
                    getString(R.string.face),
                    "face",
                    faceIconModel
                )
            )
            categories.add(
                OptionsModel(
                    1,
                    R.drawable.ic_eyes,
                    R.drawable.ic_eyes_select,
                    "eyes",
                    getString(R.string.eyes),
                    "eyes",
                    eyesIconModel
                )
            )
            categories.add(
                OptionsModel(
                    2,
                    R.drawable.ic_brow,
                    R.drawable.ic_brow_select,
                    "brow",
                    getString(R.string.brow),
                    "brow",
                    browIconModel
                )
            )
            categories.add(
                OptionsModel(
                    3,
                    R.drawable.ic_mouth,
                    R.drawable.ic_mouth_select,
                    "mouth",
                    getString(R.string.mouth),
                    "mouth",
                    mouthIconModel
                )
            )
            categories.add(
                OptionsModel(
                    4,
                    R.drawable.ic_hand,
                    R.drawable.ic_hand_select,
                    "hand",
                    getString(R.string.hand),
                    "hand",
                    handIconModel
                )
            )
            categories.add(
                OptionsModel(
                    5,
                    R.drawable.ic_nose,
                    R.drawable.ic_nose_select,
                    "nose",
                    getString(R.string.nose),
                    "nose",
                    noseIconModel
                )
            )
            categories.add(
                OptionsModel(
                    6,
                    R.drawable.ic_beard,
                    R.drawable.ic_beard_select,
                    "beard",
                    getString(R.string.beard),
                    "beard",
                    beardIconModel
                )
            )
            categories.add(
                OptionsModel(
                    7,
                    R.drawable.ic_hat,
                    R.drawable.ic_hat_select,
                    "hat",
                    getString(R.string.hat),
                    "hat",
                    hatIconModel
                )
            )
            categories.add(
                OptionsModel(
                    8,
                    R.drawable.ic_glass,
                    R.drawable.ic_glass_select,
                    "glass",
                    getString(R.string.glass),
                    "glass",
                    glassIconModel
                )
            )
            categories.add(
                OptionsModel(
                    9,
                    R.drawable.ic_accessory,
                    R.drawable.ic_accessory_select,
                    "accessories",
                    getString(R.string.accessory),
                    "accessories",
                    accessoryIconModel
                )
            )
            categories.add(
                OptionsModel(
                    10,
                    R.drawable.ic_hair,
                    R.drawable.ic_hair_select,
                    "hair",
                    getString(R.string.hair),
                    "hair",
                    hairIconModel
                )
            )
        }

        // There are seven text color entries, with ids 0 to 6. Each pairs two color resources.
        textColorModel.add(TextColorModel(0, com.zenneza.stickermaker.funnyemoji.R.color.white, com.zenneza.stickermaker.funnyemoji.R.color.color_101828))
        textColorModel.add(TextColorModel(1, com.zenneza.stickermaker.funnyemoji.R.color.color_0C111D, com.zenneza.stickermaker.funnyemoji.R.color.color_D0D5DD))
        textColorModel.add(TextColorModel(2, com.zenneza.stickermaker.funnyemoji.R.color.color_155EEF, com.zenneza.stickermaker.funnyemoji.R.color.color_B2CCFF))
        textColorModel.add(TextColorModel(3, com.zenneza.stickermaker.funnyemoji.R.color.color_DC6803, com.zenneza.stickermaker.funnyemoji.R.color.color_FEDF89))
        textColorModel.add(TextColorModel(4, com.zenneza.stickermaker.funnyemoji.R.color.color_D92D20, com.zenneza.stickermaker.funnyemoji.R.color.color_FECDCA))
        textColorModel.add(TextColorModel(5, com.zenneza.stickermaker.funnyemoji.R.color.color_039855, com.zenneza.stickermaker.funnyemoji.R.color.color_A6F4C5))
        textColorModel.add(TextColorModel(6, com.zenneza.stickermaker.funnyemoji.R.color.color_6938EF, com.zenneza.stickermaker.funnyemoji.R.color.color_D9D6FE))

        // There are seven fonts, with ids 0 to 6, in the order the text dialog receives them.
        textFontModel.add(TextFontModel(0, R.font.gilroy_semibold))
        textFontModel.add(TextFontModel(1, R.font.gfs_didot_regular))
        textFontModel.add(TextFontModel(2, R.font.gwendolyn_regular))
        textFontModel.add(TextFontModel(3, R.font.impact_regular))
        textFontModel.add(TextFontModel(4, R.font.hanalei_fill_regular))
        textFontModel.add(TextFontModel(5, R.font.irishgrover_regular))
        textFontModel.add(TextFontModel(6, R.font.philosopher_bold))

        // The seven draw colors are the first colors of the seven text entries, in the same order.
        // White comes first, which matches the default selectedColor.
        drawColorModel.add(DrawColorModel(0, R.color.white))
        drawColorModel.add(DrawColorModel(1, R.color.color_0C111D))
        drawColorModel.add(DrawColorModel(2, R.color.color_155EEF))
        drawColorModel.add(DrawColorModel(3, R.color.color_DC6803))
        drawColorModel.add(DrawColorModel(4, R.color.color_D92D20))
        drawColorModel.add(DrawColorModel(5, R.color.color_039855))
        drawColorModel.add(DrawColorModel(6, R.color.color_6938EF))

        // Both branches add at least eleven categories, so index 0 exists. Marking it selected
        // matches currentCategoryIndex starting at 0 and vpIcon starting on page 0.
        categories[0].isSelectPage = true
    }

    /**
     * pageIndex and position are stored on the sticker so that onStickerAdded can match canvas
     * stickers back to the icon they came from. iconItem.isSelect is set once the sticker is on the
     * canvas.
     */
    fun addIconSticker(
        activity: EditEmojiActivity,
        iconItem: IconModel,
        position: Int,
        pageIndex: Int
    ) {
        // The drawable is loaded from the icon's path, and the PictureSticker keeps that path
        // alongside it.
        val drawable = ImageUtils.loadBitmapDrawable(activity, iconItem.path)
        val sticker = PictureSticker(drawable, iconItem.path)

        // This (page, position) pair is the one onStickerDeleted compares to tell whether any
        // sticker of this icon is still on the canvas.
        sticker.pagerSelect = pageIndex
        sticker.posSelect = position
        activity.mDataBinding.stickerView.addSticker(sticker)
        iconItem.isSelect = true
    }

    /**
     * This opens the single-item unlock dialog. Closing it runs EmptyAction, and watching the
     * video runs RewardLauncher with the same icon, position and page. No sticker is added by this
     * method itself.
     */
    fun showRewardDialog(
        activity: EditEmojiActivity,
        iconItem: IconModel,
        position: Int,
        pageIndex: Int
    ) {
        val rewardDialog = UnlockItemsDialog(
            activity, activity, onClose = EmptyAction,
            onWatchVideo = RewardLauncher(activity, iconItem, position, pageIndex)
        )
        rewardDialog.show()
    }

    /**
     * The same lock and unlock drawables are used by the rlLock click handler, so both paths show
     * the same icon for a given isLock value.
     */
    fun updateLockIcon(activity: EditEmojiActivity, sticker: Sticker) {
        if (sticker.isLock) {
            activity.mDataBinding.ivLock.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_lock_emoji))
        } else {
            activity.mDataBinding.ivLock.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_unlock_emoji))
        }
    }

    /**
     * Both buttons become GONE. The listener's selected, updated and transformed callbacks make
     * them visible again.
     */
    fun hideLockLayout(activity: EditEmojiActivity) {
        activity.mDataBinding.rlLock.visibility = View.GONE
        activity.mDataBinding.rlDelete.visibility = View.GONE
    }

    /**
     * pageIndex must be below categories.size and position below that category's listIcon size, or
     * an IndexOutOfBoundsException is thrown before anything is logged. The event carries the
     * category's nameOptions as "category" and the icon path as "item_id". Both icon callbacks
     * call this before the 50-sticker check, so a refused tap is still logged.
     */
    fun logEmojiItemChoice(activity: EditEmojiActivity, position: Int, pageIndex: Int) {
        val params = Bundle()
        params.putString("category", activity.categories[pageIndex].nameOptions)
        params.putString("item_id", activity.categories[pageIndex].listIcon[position].path)
        Log.e("AdmobEvent", "create_emoji_category_choose_item")
        FirebaseAnalytics.getInstance(activity).logEvent("create_emoji_category_choose_item", params)
    }

    companion object {
        @JvmField
        val initialIndex: Int = 0

        fun openLayerSheet(activity: EditEmojiActivity) {
            activity.mDataBinding.stickerView.deselectAll()

            val stickerView = activity.mDataBinding.stickerView
            // The cast throws ClassCastException if stickerView.stickers is ever a List type other than
            // ArrayList. The sheet receives the same list instance the view exposes, not a copy made
            // here.
            val stickers = activity.mDataBinding.stickerView.stickers as ArrayList<Sticker>
            val layerItemBottomSheet = LayerBottomSheet(
                activity, stickerView,
                stickers,
                onClose = ArrayListConsumer,
                onUndo = RefreshActivityAction(activity)
            )
            // The sheet is shown under the tag "LayerEmojiBottomSheet" on the activity's fragment
            // manager.
            layerItemBottomSheet.show(activity.supportFragmentManager, "LayerEmojiBottomSheet")
        }

        /**
         * Every draw session starts from the same state. Color selections are cleared, color goes
         * back to white, both sizes go back to 0f, the pen is the brush, p is cleared with undo and
         * redo enabled, and the draw tab is highlighted.
         */
        fun startDrawMode(activity: EditEmojiActivity) {
            val params = Bundle()
            Log.e("AdmobEvent", "create_emoji_draw_click")
            FirebaseAnalytics.getInstance(activity).logEvent("create_emoji_draw_click", params)

            for (colorModel in activity.drawColorModel) {
                colorModel.isSelect = false
            }
            activity.selectedColor = R.color.white
            activity.brushSize = 0f
            activity.eraserSize = 0f
            activity.mDataBinding.drawingView.brushSettings.style = BrushSettings.PENCIL
            // The color is resolved from the resource that was just reset, so the brush starts
            // white.
            activity.mDataBinding.drawingView.brushSettings.color = activity.resources.getColor(activity.selectedColor)
            activity.mDataBinding.drawingView.brushSettings.size = activity.brushSize

            // rlHeaderEmoji is made INVISIBLE rather than GONE so it keeps its space in the layout,
            // while rlEmoji and llOptions collapse.
            activity.mDataBinding.rlHeaderEmoji.visibility = View.INVISIBLE
            activity.mDataBinding.rlEmoji.visibility = View.GONE
            activity.mDataBinding.llOptions.visibility = View.GONE

            activity.mDataBinding.llHeaderDraw.visibility = View.VISIBLE
            activity.mDataBinding.drawingView.visibility = View.VISIBLE

            // clear runs before undo and redo are enabled, so the new session's history starts
            // from an empty drawing.
            activity.mDataBinding.drawingView.clear()
            activity.mDataBinding.drawingView.setUndoAndRedoEnable(true)

            activity.selectDrawTab()
        }

        /**
         * This hides rlHeader, which is a different view from the rlHeaderEmoji toggled by draw
         * mode, and collapses llOptions. It then clears every text color and font selection and
         * opens the text dialog. Nothing in this method shows those views again; the dialog is
         * given TextStickerAddedCallback with the activity.
         */
        fun openTextDialog(activity: EditEmojiActivity) {
            val params = Bundle()
            Log.e("AdmobEvent", "create_emoji_text_click")
            FirebaseAnalytics.getInstance(activity).logEvent("create_emoji_text_click", params)
            // rlHeader is made INVISIBLE, so it keeps its space, while llOptions is made GONE and
            // collapses.
            activity.mDataBinding.rlHeader.visibility = View.INVISIBLE
            activity.mDataBinding.llOptions.visibility = View.GONE

            for (colorModel in activity.textColorModel) {
                colorModel.isSelect = false
            }

            for (fontModel in activity.textFontModel) {
                fontModel.isSelect = false
            }

            val txtDialog =
                TextStickerDialog(
                    activity, activity.textColorModel, activity.textFontModel,
                    TextStickerAddedCallback(activity)
                )
            txtDialog.show(activity.supportFragmentManager, "CreateTextStickerDialog")
        }
    }
}
