/*
 * Runs the emoji editor. initView loads ads and the database DAOs, attaches the canvas listener
 * and the two list adapters, then fills the category data in a coroutine behind the loading
 * dialog; bindViewModel wires each toolbar button to the sticker canvas or the drawing surface.
 * The canvas, the options list and the drawing settings are shared state: click handlers change
 * them, and the inner CanvasListener watches them to keep the Done button, the lock and delete
 * buttons and the icon marks in step. Drawing happens on a separate surface that openDraw shows
 * and finishDraw hides, turning the result into a sticker. Icon taps and unlocks stop at 50
 * stickers on the canvas.
 */
package com.zenneza.stickermaker.funnyemoji.ui.emoji

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.binding.BaseEmojiCreateBinding
import app.braterel.ImageUtils
import app.braterel.setClickAction
import app.datastore.saveBitmapAsPng
import app.dialog.ExitDialog
import app.dialog.LoadingDialog
import app.dialog.SpecialRewardDialog
import app.dialog.TextStickerDialog
import app.dialog.UnlockItemsDialog
import app.emoji.EmojiDao
import app.emoji.PackageDao
import app.emoji.ui.ActivityFinishAction
import app.emoji.ui.ActivityNoopLambda
import app.emoji.ui.ActivityNoopLambdaAlt
import app.emoji.ui.AddDataSuspendLambda
import app.emoji.ui.BrushColorLambda
import app.emoji.ui.EraserSizeLambda
import app.emoji.ui.BrushSizeLambda
import app.emoji.ui.ColorPickerDialog
import app.emoji.ui.EmojiActivityRefreshLambda
import app.emoji.ui.EmptyLayerListLambda
import app.emoji.ui.EraserSizeDialog
import app.emoji.ui.OptionsAdapter
import app.emoji.ui.PagerIconAdapter
import app.emoji.ui.RewardedCreateLauncher
import app.emoji.ui.RewardedStickerLauncher
import app.emoji.ui.RewardedUndoLauncher
import app.emoji.ui.ShowLoadingDialogAction
import app.emoji.ui.StickerSerializer
import app.emoji.ui.TextStickerCreatedLambda
import app.emoji.ui.updateNotificationIcon
import app.ixrarex.LayerBottomSheet
import app.menu.MorePopupMenu
import app.sticker.model.DrawColorModel
import app.sticker.model.IconModel
import app.sticker.model.OptionsModel
import app.sticker.model.TextColorModel
import app.sticker.model.TextFontModel
import com.welvora.library.Utils.RemoteConfigHelper
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.database.AppDatabase
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.DrawSticker
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.PictureSticker
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.Sticker
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.StickerView
import com.zenneza.stickermaker.funnyemoji.utils.custom_view.BrushSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * The emoji creator: face parts picked from the category pages, texts and drawings are placed on
 * the sticker canvas, and Done saves the result and offers to add it to a package.
 */
class EmojiActivity : BaseActivity<StickerSerializer, BaseEmojiCreateBinding>() {
    /**
     * The category pages behind both the options list and the icon pager. Each entry carries its
     * listIcon, its isSelectPage flag and the countClickAdsItem that unlockIcon reads. Both
     * adapters hold this same list, so a change to it shows only after a notify on the adapter.
     */
    val options = ArrayList<OptionsModel>()
    val christmasIcons = ArrayList<IconModel>()
    val newYearIcons = ArrayList<IconModel>()
    val valentineIcons = ArrayList<IconModel>()
    val faceIcons = ArrayList<IconModel>()
    val eyesIcons = ArrayList<IconModel>()
    val browIcons = ArrayList<IconModel>()
    val mouthIcons = ArrayList<IconModel>()
    val handIcons = ArrayList<IconModel>()
    val noseIcons = ArrayList<IconModel>()
    val beardIcons = ArrayList<IconModel>()
    val hatIcons = ArrayList<IconModel>()
    val glassIcons = ArrayList<IconModel>()
    val accessoryIcons = ArrayList<IconModel>()
    val hairIcons = ArrayList<IconModel>()
    val textColors = ArrayList<TextColorModel>()
    val textFonts = ArrayList<TextFontModel>()
    /**
     * The pen colour swatches: passed to ColorPickerDialog, and their selection is cleared by
     * prepareDraw.
     */
    val colorBackgrounds = ArrayList<DrawColorModel>()
    /**
     * These stay null when getDatabase returns null, because initView reads them through a safe
     * call.
     */
    var emojiDao: EmojiDao? = null
    var packageDao: PackageDao? = null
    var adapter: OptionsAdapter? = null
    /**
     * Assigned in initView; the CanvasListener callbacks hand it to updateNotificationIcon so icon
     * marks can be redrawn.
     */
    lateinit var pagerIconAdapter: PagerIconAdapter
    lateinit var loadingDialog: LoadingDialog
    /**
     * Index into options of the page vpIcon shows. The options list click sets it, and unlockIcon
     * reads it to find the page's countClickAdsItem.
     */
    var currentPageIndex = 0

    /** Whether the share and the download reward of the sticker dialog were watched. */
    var dialogOpened = false
    var dialogClosed = false

    /** The pen's colour resource and size, and the eraser's size. */
    var brushColor = R.color.white
    /**
     * They start at zero and are put back to these starting values by prepareDraw. usePen and the
     * eraser button copy them into the drawing view's brush settings.
     */
    var brushSize = 0f
    var eraserSize = 0f

    override fun getContentView() = R.layout.activity_emoji

    override fun createViewModel() = StickerSerializer::class.java

    override fun initView() {
        // inter_edit is the unit the draw button later asks showInter for.
        loadInter("inter_edit")
        loadReward("rewarded")
        loadReward("rewarded_create_special")
        loadBanner()
        loadingDialog = LoadingDialog(this)
        // getDatabase may return null, so both DAOs are read with a safe call.
        val database = AppDatabase.AppDatabaseProvider.getDatabase(this)
        emojiDao = database?.getTagDao()
        packageDao = database?.getPackageDao()

        mDataBinding.stickerView.drawBorders = false
        mDataBinding.stickerView.drawHandles = true
        // The listener is attached before the adapters are built, and its callbacks use
        // pagerIconAdapter.
        mDataBinding.stickerView.stickerListener = CanvasListener()

        pagerIconAdapter = PagerIconAdapter(this, lifecycleScope, options,
            onIconClick = { icon, position, page, _ ->
                if (mDataBinding.stickerView.stickerCount > 49) {
                    // The cap is 50 stickers: with 49 on the canvas a tap still adds the 50th;
                    // with 50 it only shows this message.
                    Toast.makeText(this, getString(R.string.more_than_50_items_at_once), Toast.LENGTH_SHORT).show()
                } else {
                    updateStickerIcon(icon, position, page)
                }
            },
            onIconLongClick = { icon, position, page, _ -> unlockIcon(icon, position, page) })
        // Swiping is off, so pages change only through the options list below, and
        // currentPageIndex stays equal to the page shown.
        mDataBinding.vpIcon.isUserInputEnabled = false
        mDataBinding.vpIcon.adapter = pagerIconAdapter
        adapter = OptionsAdapter(this, options) { option, position ->
            currentPageIndex = position
            mDataBinding.vpIcon.setCurrentItem(position, false)
            // Single selection: every page is cleared, then the tapped one is marked, and the
            // whole list is redrawn.
            options.forEach { it.isSelectPage = false }
            option.isSelectPage = true
            adapter?.notifyDataSetChanged()
        }
        mDataBinding.rvOptions.adapter = adapter
        // The canvas is empty at this point, so Done starts disabled at 0.3 alpha.
        enableDone()

        // The dialog opens before the coroutine starts. lifecycleScope runs on the main thread, so
        // the pager notify and the dismiss happen there once AddDataSuspendLambda returns.
        loadingDialog.show()
        lifecycleScope.launch {
            AddDataSuspendLambda(this@EmojiActivity).invoke(this)
            pagerIconAdapter.notifyDataSetChanged()
            loadingDialog.dismiss()
        }
        // A separate coroutine, so it does not wait for the data load above.
        lifecycleScope.launch { EmojiBindCollector(this@EmojiActivity).bind() }
    }

    override fun bindViewModel() {
        mDataBinding.ivBack.setClickAction {
            // The lock and delete buttons are hidden before leaving, whichever branch
            // onBackPressed takes.
            refresh()
            onBackPressed()
        }
        // The argument picks the direction: 1 for the horizontal button, 2 for the vertical one.
        mDataBinding.ivFlipHorizontal.setClickAction { mDataBinding.stickerView.flipSticker(1) }
        mDataBinding.ivFlipVertical.setClickAction { mDataBinding.stickerView.flipSticker(2) }
        mDataBinding.rlEmoji.setClickAction {
            refresh()
            mDataBinding.stickerView.deselectAll()
        }
        mDataBinding.rlDelete.setClickAction {
            refresh()
            mDataBinding.stickerView.removeSticker(mDataBinding.stickerView.selectedSticker)
        }
        mDataBinding.rlLock.setClickAction {
            val selected = mDataBinding.stickerView.selectedSticker
            // Inverts the selected sticker's lock state; updateLockIcon then reads the new state
            // back for the icon.
            mDataBinding.stickerView.setLocked(!(selected?.isLock ?: false))
            updateLockIcon()
        }
        mDataBinding.ivRefresh.setClickAction {
            mDataBinding.stickerView.resetStickers()
            refresh()
        }
        mDataBinding.ivMore.setClickAction {
            refresh()
            mDataBinding.stickerView.deselectAll()
            // Any selection is cleared before the popup opens over the more button.
            MorePopupMenu(this, ToolMenuListener(this)).show(ImageUtils.getPopupOffset(this), mDataBinding.ivMore)
        }
        mDataBinding.tvCreate.setClickAction {
            refresh()
            // The dialog is shown before the export starts. The export runs on lifecycleScope, so
            // it is cancelled if the activity is destroyed.
            loadingDialog.show()
            lifecycleScope.launch { ExportEmojiCoroutine(this@EmojiActivity).export() }
        }
        mDataBinding.ivCreateDraw.setClickAction {
            refresh()
            mDataBinding.stickerView.deselectAll()
            // This handler does not show the drawing surface itself; that is left to
            // EmojiInterstitialCallback.
            showInter("inter_edit", true, EmojiInterstitialCallback(this))
        }
        mDataBinding.ivCreateText.setClickAction { openText() }
        mDataBinding.ivLayer.setClickAction { openLayer() }
        mDataBinding.rlDraw.setClickAction {
            // The pen becomes active before its dialog opens, with the current colour and size.
            usePen()
            ColorPickerDialog(this, colorBackgrounds, brushColor, brushSize, ActivityNoopLambda(this),
                BrushColorLambda(this), BrushSizeLambda(this)).show(supportFragmentManager, "DrawOptionBottomSheet")
        }
        mDataBinding.rlEraser.setClickAction {
            // The highlight moves to the eraser, then the eraser style and the stored eraser size
            // replace the pen settings.
            selectDrawTool(false)
            mDataBinding.drawingView.brushSettings.style = BrushSettings.ERASER
            mDataBinding.drawingView.brushSettings.size = eraserSize
            EraserSizeDialog(this, eraserSize, ActivityNoopLambdaAlt(this), EraserSizeLambda(this))
                .show(supportFragmentManager, "EraserOptionBottomSheet")
        }
        mDataBinding.rlUndoDraw.setClickAction {
            // Undo runs only while the drawing view still has steps to undo.
            if (!mDataBinding.drawingView.isUndoEmpty) {
                mDataBinding.drawingView.undo()
            }
        }
        mDataBinding.rlFinishDraw.setClickAction { finishDraw() }
    }

    override fun onBackPressed() {
        // Only a canvas that holds stickers asks through ExitDialog whether to quit or save; an
        // empty one closes at once.
        if (mDataBinding.stickerView.stickerCount > 0) {
            ExitDialog(this, this, onQuit = ActivityFinishAction(this), onSave = ShowLoadingDialogAction(this)).show()
        } else {
            finish()
        }
    }

    /**
     * The screen hosts no fragments, so there is nothing to switch.
     */
    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {
    }

    /** Puts the icon on the canvas, remembering its page and position, and marks it as used. */
    fun updateStickerIcon(icon: IconModel, position: Int, page: Int) {
        // icon.path is both the bitmap source and the sticker's path. pagerSelect and posSelect
        // record where the icon came from, which lets onStickerDeleted tell whether another copy
        // of it is still on the canvas.
        val sticker = PictureSticker(ImageUtils.loadBitmapDrawable(this, icon.path), icon.path)
        sticker.pagerSelect = page
        sticker.posSelect = position
        mDataBinding.stickerView.addSticker(sticker)
        icon.isSelect = true
    }

    /** A locked icon opens the reward dialog the remote "test_ads_reward_create" setting picks. */
    private fun unlockIcon(icon: IconModel, position: Int, page: Int) {
        if (mDataBinding.stickerView.stickerCount > 49) {
            Toast.makeText(this, getString(R.string.more_than_50_items_at_once), Toast.LENGTH_SHORT).show()
            return
        }
        // The remote value picks the dialog. With "1", the special dialog opens only when the
        // current page's countClickAdsItem is 1; "2" always opens it; any other value opens the
        // plain UnlockItemsDialog.
        val special = when (RemoteConfigHelper.getInstance().getRemoteConfigString("test_ads_reward_create")) {
            "1" -> options[currentPageIndex].countClickAdsItem == 1
            "2" -> true
            else -> false
        }
        if (special) {
            SpecialRewardDialog(this, this, onUnlockAll = RewardedCreateLauncher(this, icon, position, page),
                onUnlockItemOnly = RewardedStickerLauncher(this, icon, position, page)).show()
        } else {
            UnlockItemsDialog(this, this, onClose = ActivityNoopLambda(this),
                onWatchVideo = RewardedUndoLauncher(this, icon, position, page)).show()
        }
    }

    /** Hides the lock and delete buttons of the selected sticker. */
    fun refresh() {
        mDataBinding.rlLock.visibility = View.GONE
        mDataBinding.rlDelete.visibility = View.GONE
    }

    /** Shows the lock and delete buttons of the selected sticker. */
    private fun showSelectionTools() {
        mDataBinding.rlLock.visibility = View.VISIBLE
        mDataBinding.rlDelete.visibility = View.VISIBLE
        updateLockIcon()
    }

    private fun updateLockIcon() {
        // With nothing selected this shows the unlocked icon.
        val locked = mDataBinding.stickerView.selectedSticker?.isLock ?: false
        mDataBinding.ivLockEmoji.setImageResource(if (locked) R.drawable.ic_lock_emoji else R.drawable.ic_unlock_emoji)
    }

    /** Every drawing starts with a white pen of the smallest size and an empty surface. */
    fun prepareDraw() {
        colorBackgrounds.forEach { it.isSelect = false }
        brushColor = R.color.white
        brushSize = 0f
        eraserSize = 0f
        // The surface is emptied, and undo and redo are switched on for the new drawing.
        mDataBinding.drawingView.clear()
        mDataBinding.drawingView.setUndoAndRedoEnable(true)
    }

    fun openDraw() {
        // The emoji header keeps its space as INVISIBLE, while the options row is removed with
        // GONE. usePen then makes the pen active each time drawing opens.
        mDataBinding.rlHeaderEmoji.visibility = View.INVISIBLE
        mDataBinding.llOptions.visibility = View.GONE
        mDataBinding.llHeaderDraw.visibility = View.VISIBLE
        mDataBinding.drawingView.visibility = View.VISIBLE
        usePen()
    }

    /** Makes the pen, in the chosen colour and size, the active brush. */
    private fun usePen() {
        selectDrawTool(true)
        mDataBinding.drawingView.brushSettings.style = BrushSettings.PENCIL
        // brushColor holds a colour resource id, so it is resolved to a colour value here.
        mDataBinding.drawingView.brushSettings.color = resources.getColor(brushColor)
        mDataBinding.drawingView.brushSettings.size = brushSize
    }

    private fun selectDrawTool(pen: Boolean) {
        // The two tool buttons always mirror each other: when pen is true, draw is highlighted and
        // eraser is dimmed, and when false the reverse.
        mDataBinding.rlDraw.setBackgroundResource(if (pen) R.drawable.bg_select_option_text else R.drawable.bg_not_select_option_text)
        mDataBinding.ivDraw.setImageResource(if (pen) R.drawable.ic_draw_select else R.drawable.ic_draw_not_select)
        mDataBinding.rlEraser.setBackgroundResource(if (pen) R.drawable.bg_not_select_option_text else R.drawable.bg_select_option_text)
        mDataBinding.ivEraser.setImageResource(if (pen) R.drawable.ic_eraser_not_select else R.drawable.ic_eraser_select)
    }

    /** Leaves drawing; what was drawn becomes a sticker from a PNG in the cache. */
    private fun finishDraw() {
        // The views are restored before the export, so drawing mode is left even when
        // exportDrawing or saveBitmapAsPng returns null and the method returns early.
        mDataBinding.rlHeaderEmoji.visibility = View.VISIBLE
        mDataBinding.llOptions.visibility = View.VISIBLE
        mDataBinding.llHeaderDraw.visibility = View.INVISIBLE
        mDataBinding.drawingView.visibility = View.GONE
        val drawing = mDataBinding.drawingView.exportDrawing() ?: return
        val path = saveBitmapAsPng(this, drawing, "draw_${ImageUtils.timeStamp()}") ?: return
        // The sticker is read back from the PNG just written; setHasDrawing(false) follows only
        // once the sticker has been added.
        mDataBinding.stickerView.addSticker(DrawSticker(Drawable.createFromPath(path), path))
        mDataBinding.drawingView.setHasDrawing(false)
    }

    fun openText() {
        refresh()
        mDataBinding.stickerView.deselectAll()
        mDataBinding.rlHeader.visibility = View.INVISIBLE
        mDataBinding.llOptions.visibility = View.GONE
        // Colours and fonts lose their previous selection, so the text dialog opens with none
        // picked; the header and options row hidden above are not shown again here.
        textColors.forEach { it.isSelect = false }
        textFonts.forEach { it.isSelect = false }
        TextStickerDialog(this, textColors, textFonts, TextStickerCreatedLambda(this))
            .show(supportFragmentManager, "CreateTextStickerDialog")
    }

    fun openLayer() {
        refresh()
        mDataBinding.stickerView.deselectAll()
        LayerBottomSheet(this, mDataBinding.stickerView, mDataBinding.stickerView.stickers as ArrayList<Sticker>,
            onClose = EmptyLayerListLambda, onUndo = EmojiActivityRefreshLambda(this))
            .show(supportFragmentManager, "LayerEmojiBottomSheet")
    }

    /** Keeps the Done button, the lock button and the icon marks in step with the canvas. */
    private inner class CanvasListener : StickerView.StickerListener {
        override fun onStickerPressed(selectedSticker: Sticker) {}

        override fun onStickerSelected(selectedSticker: Sticker) {
            showSelectionTools()
        }

        override fun onStickersChanged(stickers: ArrayList<Sticker>) {
            // Marks icons for the changed stickers off the main thread, on Dispatchers.IO.
            lifecycleScope.launch(Dispatchers.IO) { updateNotificationIcon(options, stickers, false, pagerIconAdapter) }
        }

        override fun onStickersRestored(stickers: ArrayList<Sticker>) {
            enableDone()
            // The same update as a change, but with the flag set to true for restored stickers,
            // and Done is re-evaluated first.
            lifecycleScope.launch(Dispatchers.IO) { updateNotificationIcon(options, stickers, true, pagerIconAdapter) }
        }

        override fun onStickerDeleted(deletedSticker: Sticker) {
            enableDone()
            // Checks the canvas list for another sticker from the same page and position. For
            // example, if a second copy from page 2, position 5 is still there, any is true and
            // the icon keeps its mark; otherwise only the deleted sticker is passed on for its
            // mark to be updated.
            val left = mDataBinding.stickerView.stickers.any {
                it.pagerSelect == deletedSticker.pagerSelect && it.posSelect == deletedSticker.posSelect
            }
            if (!left) {
                lifecycleScope.launch(Dispatchers.IO) {
                    updateNotificationIcon(options, listOf(deletedSticker), false, pagerIconAdapter)
                }
            }
        }

        override fun onStickerUpdated(updatedSticker: Sticker) {
            showSelectionTools()
            enableDone()
        }

        override fun onAllStickersDeleted() {
            enableDone()
            // Every icon on every page is unmarked, then the whole pager is redrawn.
            options.forEach { option -> option.listIcon.forEach { it.isSelect = false } }
            pagerIconAdapter.notifyDataSetChanged()
        }

        override fun onStickerDoubleTapped(selectedSticker: Sticker) {}

        override fun onStickerReleased(selectedSticker: Sticker) {}

        override fun onStickerTransformed(updatedSticker: Sticker) {
            showSelectionTools()
        }

        override fun onStickersCleared() {
            refresh()
        }

        override fun onStickerLongPressed(selectedSticker: Sticker) {}
    }

    /** Done is dimmed and off while the canvas is empty. */
    private fun enableDone() {
        // For example, 0 stickers gives a disabled button at 0.3 alpha, and 1 or more gives an
        // enabled one at full alpha.
        val enabled = mDataBinding.stickerView.stickerCount > 0
        mDataBinding.tvCreate.isEnabled = enabled
        mDataBinding.tvCreate.alpha = if (enabled) 1f else 0.3f
    }
}
