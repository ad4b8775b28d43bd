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
import app.emojiedit.BrushOpacityListener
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
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditEmojiActivity : BaseActivity<EditEmojiViewModel, EmojiEditorBindingBase>() {
    private val categories: ArrayList<OptionsModel> = arrayListOf()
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
    private var selectedName: String = ""
    private var selectedId: String = ""
    private val textColorModel: ArrayList<TextColorModel> = arrayListOf()
    private val textFontModel: ArrayList<TextFontModel> = arrayListOf()
    private val drawColorModel: ArrayList<DrawColorModel> = arrayListOf()
    /**
     * This holds a color resource id, not a color value. It is resolved through resources.getColor
     * before it reaches the brush settings.
     */
    private var selectedColor: Int = R.color.white
    private var brushSize: Float = 0f
    private var eraserSize: Float = 0f
    private lateinit var optionsAdapter: OptionsAdapter
    private var currentCategoryIndex: Int = initialIndex
    private var isInitialized = false
    private var isFirstLoad = false
    private lateinit var pagerIconAdapter: PagerIconAdapter
    private var pendingIndex = initialIndex
    private var stickerDao: PackageDao? = null
    private var emojiItemDao: EmojiDao? = null
    private lateinit var loadingDialog: LoadingDialog

    override fun getContentView(): Int = R.layout.activity_edit_emoji

    override fun createViewModel(): Class<EditEmojiViewModel> = EditEmojiViewModel::class.java

    override fun initView() {
        loadInter("inter_edit")
        loadReward("rewarded")
        loadReward("rewarded_create_special")

        // Only one of the two banner paths runs per screen. When the collapsible banner is not
        // allowed outside the isTech case, o is hidden instead of being left empty.
        if (TechManager.getInstance().isTech(this@EditEmojiActivity)) {
            loadBanner()
        } else {
            if (Admob.getInstance().checkCondition(this@EditEmojiActivity, "collapse_banner_item")) {
                val collapseBannerBuilder = CollapseBannerBuilder()
                collapseBannerBuilder.setListId(AdmobApi.getInstance().getListIDByName("collapse_banner_item"))
                val collapseBannerManager = CollapseBannerManager(
                    this@EditEmojiActivity, mDataBinding.o, this@EditEmojiActivity, collapseBannerBuilder,
                    "collapse_banner_item"
                )
                // The collapsible banner is reloaded on every resume as well as on the timer set
                // below.
                collapseBannerManager.setAlwaysReloadOnResume(true)
                val interval =
                    RemoteConfigHelper.getInstance().getRemoteConfigLong("collap_reload_interval_item")
                // The remote value is scaled by 1000 before it is passed on, so a configured 30
                // becomes 30000.
                collapseBannerManager.setIntervalReloadBanner(interval * 1000)
            } else {
                mDataBinding.o.visibility = View.GONE
            }
        }

        val viewParams = Bundle()
        Log.e("AdmobEvent", "edit_emoji_view")
        FirebaseAnalytics.getInstance(this@EditEmojiActivity).logEvent("edit_emoji_view", viewParams)

        loadingDialog = LoadingDialog(this)

        // getDatabase may return null. Both DAOs then stay null, and loadCategories falls back to
        // empty icon lists.
        val stickerDatabase = AppDatabase.getDatabase(this)
        stickerDao = stickerDatabase?.getPackageDao()

        val emojiDatabase = AppDatabase.getDatabase(this)
        emojiItemDao = emojiDatabase?.getTagDao()

        loadingDialog.show()
        // loadCategories fills categories on the IO dispatcher. The notify step after it is posted
        // back to the main thread, so it cannot run until initView has returned. By then
        // optionsAdapter and pagerIconAdapter, which are assigned further down, are initialized,
        // and reading these lateinit properties does not throw.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                loadCategories()
            }

            withContext(Dispatchers.Main) {
                optionsAdapter.notifyDataSetChanged()
                pagerIconAdapter.notifyDataSetChanged()
                loadingDialog.dismiss()
            }
        }

        // N is drawn without borders but with handles. Both calls are followed by an invalidate so
        // the change is redrawn.
        mDataBinding.N.drawBorders = false
        mDataBinding.N.invalidate()
        mDataBinding.N.drawHandles = true
        mDataBinding.N.postInvalidate()

        // Selecting, updating or transforming a sticker shows K. Clearing stickers hides it
        // through hideLockLayout.
        mDataBinding.N.stickerListener = object : StickerView.StickerListener {
            override fun onStickerPressed(selectedSticker: Sticker) {}

            override fun onStickerSelected(selectedSticker: Sticker) {
                mDataBinding.K.visibility = View.VISIBLE
            }

            // Stickers reported by onStickersChanged and onStickersRestored go to the same job.
            // The boolean tells the two cases apart, and the job runs on the IO dispatcher.
            override fun onStickersChanged(stickers: ArrayList<Sticker>) {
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

            override fun onStickerAdded(addedSticker: Sticker) {
                // O stays disabled and dimmed to 0.3 alpha while N has no stickers.
                // onStickerUpdated restores it to enabled at full alpha once the count is above
                // zero.
                if (mDataBinding.N.stickerCount == 0) {
                    mDataBinding.O.isEnabled = false
                    mDataBinding.O.alpha = 0.3f
                }

                var count = 0
                val stickers = mDataBinding.N.stickers
                for (sticker in stickers.indices) {
                    // A sticker counts only when both pageIndex and position match the added
                    // sticker. Stickers from the H drawing path are never given these fields here,
                    // so they match each other only by the field defaults.
                    if (stickers[sticker].pageIndex == addedSticker.pageIndex && stickers[sticker].position == addedSticker.position) {
                        count++
                    }
                }

                // No sticker of this icon is left on the canvas
                if (count == 0) {
                    lifecycleScope.launch(
                        Dispatchers.IO,
                        block = OnStickerDeletedCoroutine(this@EditEmojiActivity, addedSticker)
                    )
                }
            }

            override fun onStickerUpdated(updatedSticker: Sticker) {
                mDataBinding.K.visibility = View.VISIBLE
                updateLockIcon(this@EditEmojiActivity, updatedSticker)

                if (mDataBinding.N.stickerCount > 0) {
                    mDataBinding.O.isEnabled = true
                    mDataBinding.O.alpha = 1f
                }
            }

            // After all stickers are deleted, O is disabled while N is empty and the undo job is
            // launched on IO.
            override fun onAllStickersDeleted() {
                if (mDataBinding.N.stickerCount == 0) {
                    mDataBinding.O.isEnabled = false
                    mDataBinding.O.alpha = 0.3f
                }

                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = OnUndoDeleteAllCoroutine(this@EditEmojiActivity)
                )
            }

            override fun onStickerDoubleTapped(selectedSticker: Sticker) {}

            override fun onStickerReleased(selectedSticker: Sticker) {}

            override fun onStickerTransformed(updatedSticker: Sticker) {
                mDataBinding.K.visibility = View.VISIBLE
                updateLockIcon(this@EditEmojiActivity, updatedSticker)
            }

            override fun onStickersCleared() {
                hideLockLayout(this@EditEmojiActivity)
            }

            override fun onStickerLongPressed(selectedSticker: Sticker) {}
        }

        pagerIconAdapter =
            PagerIconAdapter(this@EditEmojiActivity, lifecycleScope, categories,
                notShowInter = { iconModel, position, pagePosition, typePager ->
                    logEmojiItemChoice(this@EditEmojiActivity, position, pagePosition)
                    if (mDataBinding.N.stickerCount > 49) {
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
                showInter = {
                    iconModel, position, pageIndex, typePager ->
                    logEmojiItemChoice(this@EditEmojiActivity, position, pageIndex)

                    if (mDataBinding.N.stickerCount > 49) {
                        Toast.makeText(
                            this@EditEmojiActivity,
                            getString(R.string.more_than_50_items_at_once),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The remote string picks the unlock flow. "0" always shows
                        // showRewardDialog. "1" decides by the current category's
                        // countClickAdsItem. "2" always shows SpecialRewardDialog. Any other
                        // value, or null, falls back to showRewardDialog.
                        val testconfig = RemoteConfigHelper.getInstance().getRemoteConfigString("test_ads_reward_create")

                        if (testconfig != null) {
                            when (testconfig) {
                                0.toString() -> {
                                    showRewardDialog(this, iconModel, position, pageIndex)
                                }

                                1.toString() -> {
                                    // countClickAdsItem is read from
                                    // categories[currentCategoryIndex], the tab last picked
                                    // through optionsAdapter, not from the pageIndex passed to
                                    // this lambda. Only a count of exactly 1 leads to
                                    // SpecialRewardDialog; 0 and every other count show
                                    // showRewardDialog.
                                    if (categories[currentCategoryIndex].countClickAdsItem == 0) {
                                        showRewardDialog(this, iconModel, position, pageIndex)
                                    } else if (categories[currentCategoryIndex].countClickAdsItem == 1) {
                                        SpecialRewardDialog(
                                            this@EditEmojiActivity,
                                            this@EditEmojiActivity,
                                            action = CreateSpecialRewardAction(this@EditEmojiActivity, iconModel, position, pageIndex),
                                            eventConfig = RewardedStickerAction(this@EditEmojiActivity, iconModel, position, pageIndex)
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
                                    SpecialRewardDialog(
                                        this@EditEmojiActivity,
                                        this@EditEmojiActivity,
                                        action = CreateSpecialRewardAction(this@EditEmojiActivity, iconModel, position, pageIndex),
                                        eventConfig = RewardedStickerAction(this@EditEmojiActivity, iconModel, position, pageIndex)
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

        // Swiping on R is disabled, so its page only changes through setCurrentItem in the
        // optionsAdapter callback. That keeps R in step with currentCategoryIndex.
        mDataBinding.R.setUserInputEnabled(false)

        mDataBinding.R.apply {
            adapter = pagerIconAdapter
        }

        optionsAdapter = OptionsAdapter(
            this@EditEmojiActivity,
            categories
        ) { option, pos ->
            currentCategoryIndex = pos
            // The page change is applied without smooth scrolling. currentCategoryIndex is updated
            // before it because the reward branching reads that field rather than the page R
            // shows.
            mDataBinding.R.setCurrentItem(pos, false)
            Log.d("PagerShapeEmoji", "Pager. pos: $pos")
            // Exactly one category carries isSelectPage: all flags are cleared, then the chosen
            // option is marked, and the whole list is redrawn.
            for (category in categories) {
                category.isSelectPage = false
            }
            option.isSelectPage = true
            optionsAdapter.notifyDataSetChanged()
        }
        mDataBinding.M.adapter = optionsAdapter
    }

    override fun bindViewModel() {
        // The lock layout is hidden before the back logic runs, so it is not left visible behind
        // the exit dialog.
        mDataBinding.q.setClickAction {
            hideLockLayout(this@EditEmojiActivity)
            onBackPressed()
        }

        // Flipping is skipped when N is empty. The v handler passes 1 and the w handler passes 2
        // to flipSticker.
        mDataBinding.v.setClickAction {
            if (mDataBinding.N.stickerCount > 0) {
                mDataBinding.N.flipSticker(1)
            }
        }

        mDataBinding.w.setClickAction {
            if (mDataBinding.N.stickerCount > 0) {
                mDataBinding.N.flipSticker(2)
            }
        }

        // The listener callback is called directly so K is hidden the same way as when N reports
        // its stickers cleared. The selection is then dropped without removing any sticker.
        mDataBinding.F.setClickAction {
            val stickerView = mDataBinding.N
            stickerView.stickerListener?.onStickersCleared()
            stickerView.selectedSticker = null
            stickerView.invalidate()
        }

        // Hides K through the listener first, then removes whatever N currently has selected.
        mDataBinding.D.setClickAction {
            val stickerView = mDataBinding.N
            stickerView.stickerListener?.onStickersCleared()
            stickerView.removeSticker(stickerView.selectedSticker)
        }

        mDataBinding.K.setClickAction {
            // Unlocks only when a sticker is selected and already locked. In every other case,
            // including no selection, setLocked(true) is applied and the lock icon is shown on y.
            if (mDataBinding.N.selectedSticker != null && mDataBinding.N.selectedSticker!!.isLocked) {
                mDataBinding.N.setLocked(false)
                mDataBinding.y.setImageDrawable(resources.getDrawable(R.drawable.ic_unlock_emoji))
            } else {
                mDataBinding.N.setLocked(true)
                mDataBinding.y.setImageDrawable(resources.getDrawable(R.drawable.ic_lock_emoji))
            }
        }

        mDataBinding.A.setClickAction {
            mDataBinding.N.resetStickers()
            hideLockLayout(this@EditEmojiActivity)
        }

        // Selections are cleared before the popup opens, so tool actions taken from it start with
        // nothing selected.
        mDataBinding.z.setClickAction {
            hideLockLayout(this@EditEmojiActivity)
            mDataBinding.N.deselectAll()
            val popup = MorePopupMenu(this@EditEmojiActivity, ToolTabClickListener(this@EditEmojiActivity))
            popup.show(ImageUtils.getPopupOffset(this@EditEmojiActivity), mDataBinding.z)
        }

        mDataBinding.O.setClickAction {
            val doneParams = Bundle()
            Log.e("AdmobEvent", "edit_emoji_done_click")
            FirebaseAnalytics.getInstance(this@EditEmojiActivity).logEvent("edit_emoji_done_click", doneParams)
            hideLockLayout(this@EditEmojiActivity)
            // The loading dialog is shown before the export coroutine starts, on lifecycleScope's
            // main dispatcher.
            loadingDialog.show()

            lifecycleScope.launch(block = ExportStickerCoroutine(this@EditEmojiActivity))
        }

        mDataBinding.r.setClickAction {
            hideLockLayout(this@EditEmojiActivity)
            Log.d("aaaaaaaaa", "inter edit1:${RemoteConfigHelper.getInstance().get_config(this@EditEmojiActivity, "inter_edit")}")
            mDataBinding.N.deselectAll()
            // Selections are cleared before the interstitial. What happens next is left to
            // InterstitialNextActionCallback.
            showInter("inter_edit", true, InterstitialNextActionCallback(this@EditEmojiActivity))
        }

        mDataBinding.E.setClickAction {
            selectDrawTab()

            mDataBinding.p.brushSettings.style = 0
            // Brush color and size come from the fields that startDrawMode resets, so each draw
            // session begins at white with size 0f.
            mDataBinding.p.brushSettings.color = resources.getColor(selectedColor)
            mDataBinding.p.brushSettings.size = brushSize

            val colorPickerDialog =
                ColorPickerDialog(
                    this@EditEmojiActivity, drawColorModel, selectedColor, brushSize,
                    ActivityNoOpAction(this), BrushColorListener(this), BrushSizeListener(this)
                )

            colorPickerDialog.show(supportFragmentManager, "DrawOptionBottomSheet")
        }

        mDataBinding.G.setClickAction {
            mDataBinding.E.setBackgroundResource(R.drawable.bg_not_select_option_text)
            mDataBinding.t.setImageResource(R.drawable.ic_draw_not_select)

            mDataBinding.G.setBackgroundResource(R.drawable.bg_select_option_text)
            mDataBinding.u.setImageResource(R.drawable.ic_eraser_select)

            // Style 4 here and style 0 in the E handler are the two brush styles this screen
            // switches between. The eraser keeps its own size in eraserSize, separate from
            // brushSize.
            mDataBinding.p.brushSettings.style = 4
            mDataBinding.p.brushSettings.size = eraserSize

            val eraserSizeDialog =
                EraserSizeDialog(
                    this@EditEmojiActivity, eraserSize,
                    ActivityNoOpSecondAction(this),
                    BrushOpacityListener(this)
                )
            eraserSizeDialog.show(supportFragmentManager, "EraserOptionBottomSheet")
        }

        mDataBinding.L.setClickAction {
            // Undo is called only when p reports a non-empty undo history.
            if (!mDataBinding.p.isUndoEmpty) {
                mDataBinding.p.undo()
            }
        }

        mDataBinding.H.setClickAction {
            val finishParams = Bundle()
            Log.e("AdmobEvent", "create_emoji_draw_finish")
            FirebaseAnalytics.getInstance(this@EditEmojiActivity).logEvent("create_emoji_draw_finish", finishParams)
            // This undoes the visibility changes made by startDrawMode: J, F and C are shown
            // again, B becomes invisible and p is removed from layout.
            mDataBinding.J.visibility = View.VISIBLE
            mDataBinding.F.visibility = View.VISIBLE
            mDataBinding.C.visibility = View.VISIBLE

            mDataBinding.B.visibility = View.INVISIBLE
            mDataBinding.p.visibility = View.GONE

            // Nothing is saved when exportDrawing returns null, and in that case
            // setHasDrawing(false) is skipped as well.
            if (mDataBinding.p.exportDrawing() != null) {
                val fileName = "draw_${ImageUtils.timeStamp()}"
                val drawnBitmap = mDataBinding.p.exportDrawing()
                // The PNG is named draw_ plus a timestamp. A sticker is added only when the save
                // returned a path, and the drawable is then loaded back from that path.
                val item = saveBitmapAsPng(this, drawnBitmap, fileName)

                if (item != null) {
                    val drawable = Drawable.createFromPath(item)
                    val sticker = DrawSticker(drawable, item)

                    mDataBinding.N.addSticker(sticker)
                }
                mDataBinding.p.setHasDrawing(false)
            }
        }

        mDataBinding.s.setClickAction {
            hideLockLayout(this@EditEmojiActivity)
            mDataBinding.N.deselectAll()
            openTextDialog(this@EditEmojiActivity)
        }

        // Selections are cleared before the layer sheet opens. openLayerSheet clears them again
        // itself.
        mDataBinding.x.setClickAction {
            hideLockLayout(this@EditEmojiActivity)
            mDataBinding.N.deselectAll()
            openLayerSheet(this@EditEmojiActivity)
        }
    }

    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, needClearBackStack: Boolean) {
    }

    /**
     * Back leaves at once only when N is empty. With any sticker on it the exit dialog decides,
     * with FinishActivityAction and ShowLoadingDialogAction handed to it.
     */
    override fun onBackPressed() {
        if (mDataBinding.N.stickerCount > 0) {
            val exitDialog = ExitDialog(
                this@EditEmojiActivity,
                this@EditEmojiActivity,
                action = FinishActivityAction(this),
                eventConfig = ShowLoadingDialogAction(this)
            )
            exitDialog.show()
        } else {
            finish()
        }
    }

    fun selectDrawTab() {
        mDataBinding.E.setBackgroundResource(R.drawable.bg_select_option_text)
        mDataBinding.t.setImageResource(R.drawable.ic_draw_select)

        mDataBinding.G.setBackgroundResource(R.drawable.bg_not_select_option_text)
        mDataBinding.u.setImageResource(R.drawable.ic_eraser_not_select)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This branch is the only one whose icon lists come from PlacementSlots instead of from
        // lists this activity fills itself. The isSelect flags that addIconSticker sets on those
        // icons are cleared here when the screen closes.
        if (RemoteConfigHelper.getInstance().get_config(this@EditEmojiActivity, "action_show_rewarded")
        ) {
            // super.onDestroy() has already run, so lifecycleScope is cancelled by this point. The
            // reset is therefore launched in GlobalScope.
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
     * Builds the tab list in one of two layouts. With action_show_rewarded on there are 14 tabs
     * fed from PlacementSlots, and the seasonal tabs christmas, newyear and valentine come first
     * at 0..2. With it off there are 11 tabs fed from the emoji table. In both layouts the first
     * OptionsModel argument equals the tab's position in categories. Nothing is cleared first, so
     * each call appends to lists already filled.
     */
    suspend fun loadCategories() {
        if (RemoteConfigHelper.getInstance()
                .get_config(this@EditEmojiActivity, "action_show_rewarded")
        ) {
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
            // When the database or its DAO is null, or the table is empty, nothing is grouped. The
            // 11 tabs below are still added, each with an empty icon list.
            val allEmojiIcon = emojiItemDao?.getAllEmojis()
            if (!allEmojiIcon.isNullOrEmpty()) {
                // Rows are grouped by folderName. A folderName that matches none of these cases is
                // dropped silently, and rows keep the order the DAO returns them in.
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

        // Each text color entry pairs two color resources. The first column uses the same seven
        // colors, in the same order, as drawColorModel below.
        textColorModel.add(TextColorModel(0, com.zenneza.stickermaker.funnyemoji.R.color.white, com.zenneza.stickermaker.funnyemoji.R.color.color_101828))
        textColorModel.add(TextColorModel(1, com.zenneza.stickermaker.funnyemoji.R.color.color_0C111D, com.zenneza.stickermaker.funnyemoji.R.color.color_D0D5DD))
        textColorModel.add(TextColorModel(2, com.zenneza.stickermaker.funnyemoji.R.color.color_155EEF, com.zenneza.stickermaker.funnyemoji.R.color.color_B2CCFF))
        textColorModel.add(TextColorModel(3, com.zenneza.stickermaker.funnyemoji.R.color.color_DC6803, com.zenneza.stickermaker.funnyemoji.R.color.color_FEDF89))
        textColorModel.add(TextColorModel(4, com.zenneza.stickermaker.funnyemoji.R.color.color_D92D20, com.zenneza.stickermaker.funnyemoji.R.color.color_FECDCA))
        textColorModel.add(TextColorModel(5, com.zenneza.stickermaker.funnyemoji.R.color.color_039855, com.zenneza.stickermaker.funnyemoji.R.color.color_A6F4C5))
        textColorModel.add(TextColorModel(6, com.zenneza.stickermaker.funnyemoji.R.color.color_6938EF, com.zenneza.stickermaker.funnyemoji.R.color.color_D9D6FE))

        textFontModel.add(TextFontModel(0, R.font.gilroy_semibold))
        textFontModel.add(TextFontModel(1, R.font.gfs_didot_regular))
        textFontModel.add(TextFontModel(2, R.font.gwendolyn_regular))
        textFontModel.add(TextFontModel(3, R.font.impact_regular))
        textFontModel.add(TextFontModel(4, R.font.hanalei_fill_regular))
        textFontModel.add(TextFontModel(5, R.font.irishgrover_regular))
        textFontModel.add(TextFontModel(6, R.font.philosopher_bold))

        // Draw colors are the first color of each textColorModel entry. Index 0 is white, matching
        // the default selectedColor.
        drawColorModel.add(DrawColorModel(0, R.color.white))
        drawColorModel.add(DrawColorModel(1, R.color.color_0C111D))
        drawColorModel.add(DrawColorModel(2, R.color.color_155EEF))
        drawColorModel.add(DrawColorModel(3, R.color.color_DC6803))
        drawColorModel.add(DrawColorModel(4, R.color.color_D92D20))
        drawColorModel.add(DrawColorModel(5, R.color.color_039855))
        drawColorModel.add(DrawColorModel(6, R.color.color_6938EF))

        // Both branches of loadCategories add at least one category, so index 0 always exists. The
        // first tab starts selected.
        categories[0].isSelectPage = true
    }

    /**
     * pageIndex and position are stored on the sticker so that onStickerAdded can match canvas
     * stickers back to the icon they came from. iconItem.isSelect is set once the sticker is on N.
     */
    fun addIconSticker(
        activity: EditEmojiActivity,
        iconItem: IconModel,
        position: Int,
        pageIndex: Int
    ) {
        val drawable = ImageUtils.createDrawable(activity, iconItem.path)
        val sticker = PictureSticker(drawable, iconItem.path)

        sticker.pageIndex = pageIndex
        sticker.position = position
        activity.mDataBinding.N.addSticker(sticker)
        iconItem.isSelect = true
    }

    /**
     * The unlock dialog's own action does nothing. The reward flow for this icon, page and
     * position is carried by RewardLauncher in eventConfig.
     */
    fun showRewardDialog(
        activity: EditEmojiActivity,
        iconItem: IconModel,
        position: Int,
        pageIndex: Int
    ) {
        val rewardDialog = UnlockItemsDialog(
            activity, activity, action = EmptyAction,
            eventConfig = RewardLauncher(activity, iconItem, position, pageIndex)
        )
        rewardDialog.show()
    }

    /**
     * Only y's drawable is changed here, to match the sticker's isLocked flag. K's visibility is
     * left to the callers.
     */
    fun updateLockIcon(activity: EditEmojiActivity, sticker: Sticker) {
        if (sticker.isLocked) {
            activity.mDataBinding.y.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_lock_emoji))
        } else {
            activity.mDataBinding.y.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_unlock_emoji))
        }
    }

    fun hideLockLayout(activity: EditEmojiActivity) {
        activity.mDataBinding.K.visibility = View.GONE
    }

    /**
     * pageIndex indexes categories and position indexes that category's listIcon. A value out of
     * range throws IndexOutOfBoundsException before the event is sent.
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
            activity.mDataBinding.N.deselectAll()

            val stickerView = activity.mDataBinding.N
            // The cast throws ClassCastException if N.stickers is ever a List type other than
            // ArrayList. The sheet receives the same list instance N exposes, not a copy made
            // here.
            val stickers = activity.mDataBinding.N.stickers as ArrayList<Sticker>
            val layerItemBottomSheet = LayerBottomSheet(
                activity, stickerView,
                stickers,
                consumerCallback = ArrayListConsumer,
                action = RefreshActivityAction(activity)
            )
            layerItemBottomSheet.show(activity.supportFragmentManager, "LayerEmojiBottomSheet")
        }

        /**
         * Every draw session starts from the same state. Color selections are cleared, color goes
         * back to white, both sizes go back to 0f, p is cleared with undo and redo enabled, and
         * the draw tab is highlighted.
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

            // J is made INVISIBLE rather than GONE so it keeps its space in the layout, while F
            // and C collapse.
            activity.mDataBinding.J.visibility = View.INVISIBLE
            activity.mDataBinding.F.visibility = View.GONE
            activity.mDataBinding.C.visibility = View.GONE

            activity.mDataBinding.B.visibility = View.VISIBLE
            activity.mDataBinding.p.visibility = View.VISIBLE

            activity.mDataBinding.p.clear()
            activity.mDataBinding.p.setUndoAndRedoEnable(true)

            activity.selectDrawTab()
        }

        /**
         * Text colors and fonts are all deselected before the dialog opens, so no earlier choice
         * appears preselected.
         */
        fun openTextDialog(activity: EditEmojiActivity) {
            val params = Bundle()
            Log.e("AdmobEvent", "create_emoji_text_click")
            FirebaseAnalytics.getInstance(activity).logEvent("create_emoji_text_click", params)
            activity.mDataBinding.I.visibility = View.INVISIBLE
            activity.mDataBinding.C.visibility = View.GONE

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
