/*
 * Drives the emoji creator through taps and checks each result. Icon parts go onto the canvas and
 * are acted on by the flip, lock, delete and refresh tools. The tests also cover the 50-part
 * limit, a rewarded unlock, and reordering and deleting in the layer sheet. Text stickers are
 * covered, as is a draft saved on exit that EditEmojiActivity reopens with the same stickers in
 * the same order. Every test starts from the same setup with rewarded ads switched on.
 */
package com.zenneza.stickermaker.funnyemoji

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ExitDialog
import app.dialog.UnlockItemsDialog
import app.emoji.ui.LayerListAdapter
import app.emoji.ui.LayerReorderCallback
import app.ixrarex.LayerBottomSheet
import com.zenneza.stickermaker.funnyemoji.database.AppDatabase
import com.zenneza.stickermaker.funnyemoji.ui.emoji.EmojiActivity
import com.zenneza.stickermaker.funnyemoji.ui.emoji.ToolMenuListener
import com.zenneza.stickermaker.funnyemoji.ui.emoji_edit.EditEmojiActivity
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.DrawSticker
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.PictureSticker
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.TextSticker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EmojiCreatorTest {
    @Before
    fun setUp() {
        fresh()
        // The 14 built-in icon pages; parts from the fourth on are locked behind a rewarded ad.
        remote("action_show_rewarded" to true, "rewarded" to true)
        settle()
    }

    /**
     * Every test opens the creator this way before its first tap.
     */
    private fun creator() = start(EmojiActivity::class.java).also { settle(4) }

    /** Taps icon [index] of the shown page. */
    private fun tapIcon(activity: EmojiActivity, index: Int) {
        // The pager's first child is the RecyclerView holding its pages; the shown page is the row
        // at currentPageIndex.
        val pages = activity.mDataBinding.vpIcon.getChildAt(0) as RecyclerView
        val icons = pages.row(activity.currentPageIndex).findViewById<RecyclerView>(R.id.rv_icon)
        settle(1)
        icons.row(index).performClick()
        settle(1)
    }

    @Test
    fun theCreatorOpensWithItsTabsAndTappedPartsGoOnTheCanvas() {
        val activity = creator()
        // One option per built-in icon page.
        assertEquals(14, activity.options.size)
        // Create stays disabled while the canvas is empty and turns on with the first part.
        assertFalse(activity.mDataBinding.tvCreate.isEnabled)
        tapIcon(activity, 0)
        tapIcon(activity, 1)
        val canvas = activity.mDataBinding.stickerView
        assertEquals(2, canvas.stickerCount)
        assertTrue(canvas.stickers.all { it is PictureSticker })
        assertTrue(activity.mDataBinding.tvCreate.isEnabled)
        // A tapped icon is marked selected; icon 4, never tapped, is not.
        assertTrue(activity.options[0].listIcon[0].isSelect)
        assertFalse(activity.options[0].listIcon[4].isSelect)
        // A tab row that is not laid out yet has no position, and a tap on it does nothing.
        val tabs = activity.mDataBinding.rvOptions
        tabs.adapter!!.createViewHolder(tabs, 0).itemView.performClick()
        assertEquals(0, activity.currentPageIndex)
    }

    @Test
    fun theToolsActOnTheSelectedSticker() {
        val activity = creator()
        // Two parts, so one is left after the delete.
        tapIcon(activity, 0)
        tapIcon(activity, 1)
        val canvas = activity.mDataBinding.stickerView
        // The tools below act on this sticker, so every assertion reads the same object.
        val selected = canvas.selectedSticker!!
        activity.mDataBinding.ivFlipHorizontal.performClick()
        assertTrue(selected.isFlippedHorizontally)
        activity.mDataBinding.ivFlipVertical.performClick()
        assertTrue(selected.isFlippedVertically)
        activity.mDataBinding.rlLock.performClick()
        assertTrue(selected.isLock)
        // After the lock the delete button is visible.
        assertEquals(View.VISIBLE, activity.mDataBinding.rlDelete.visibility)
        activity.mDataBinding.rlDelete.performClick()
        // Delete takes only the selected sticker and leaves the other one.
        assertEquals(1, canvas.stickerCount)
        assertFalse(selected in canvas.stickers)
        activity.mDataBinding.ivRefresh.performClick()
        // Refresh clears the whole canvas and turns Create off again.
        assertEquals(0, canvas.stickerCount)
        assertFalse(activity.mDataBinding.tvCreate.isEnabled)
        // Undo in the layer sheet brings the parts back, and Done with them.
        activity.mDataBinding.ivLayer.performClick()
        settle()
        (activity.supportFragmentManager.findFragmentByTag("LayerEmojiBottomSheet") as LayerBottomSheet)
            .dialog!!.findViewById<View>(R.id.iv_undo).performClick()
        // Undo reverses the refresh, so the one part left before it returns.
        assertEquals(1, canvas.stickerCount)
        assertTrue(activity.mDataBinding.tvCreate.isEnabled)
    }

    @Test
    fun fiftyPartsAreTheMost() {
        val activity = creator()
        repeat(50) { tapIcon(activity, 0) }
        tapIcon(activity, 1)
        // Fifty taps on icon 0 fill the canvas, and the tap on icon 1 is refused with a toast.
        assertEquals(50, activity.mDataBinding.stickerView.stickerCount)
        assertEquals(activity.getString(R.string.more_than_50_items_at_once), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aLockedPartUnlocksThroughTheRewardAndStaysUnlocked() {
        val activity = creator()
        val icon = activity.options[0].listIcon[3]
        // The fourth icon of the first page starts locked.
        assertTrue(icon.isShowAds)
        tapIcon(activity, 3)
        // The first tap opens the unlock dialog and adds nothing.
        assertEquals(0, activity.mDataBinding.stickerView.stickerCount)
        (ShadowDialog.getLatestDialog() as UnlockItemsDialog).findViewById<View>(R.id.ll_unlock_function).performClick()
        settle()
        assertEquals(1, activity.mDataBinding.stickerView.stickerCount)
        // Unlocking adds the part and clears the lock flag, so the next tap adds directly.
        assertFalse(icon.isShowAds)
        tapIcon(activity, 3)
        assertEquals(2, activity.mDataBinding.stickerView.stickerCount)
    }

    @Test
    fun theLayerSheetReordersAndDeletesTheRightLayer() {
        val activity = creator()
        tapIcon(activity, 0)
        tapIcon(activity, 1)
        tapIcon(activity, 2)
        val canvas = activity.mDataBinding.stickerView
        // Canvas order, the order in which the three parts were added.
        val (first, second, third) = canvas.stickers.toList()
        activity.mDataBinding.ivLayer.performClick()
        settle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("LayerEmojiBottomSheet") as LayerBottomSheet
        val rows = sheet.dialog!!.findViewById<RecyclerView>(R.id.rv_layer)
        rows.row(0)
        LayerReorderCallback(rows.adapter as LayerListAdapter)
            .onMove(rows, rows.findViewHolderForAdapterPosition(0)!!, rows.findViewHolderForAdapterPosition(2)!!)
        // Moving row 0 onto row 2 reverses the canvas order of the three parts.
        assertEquals(listOf(third, second, first), canvas.stickers.toList())
        rows.row(1).performClick()
        sheet.dialog!!.findViewById<View>(R.id.iv_delete).performClick()
        // Row 1 maps to the middle sticker, so deleting it leaves third and first.
        assertEquals(listOf(third, first), canvas.stickers.toList())
        // A row selected and then dragged is still the one removed from the list.
        rows.row(0).performClick()
        settle(1)
        LayerReorderCallback(rows.adapter as LayerListAdapter)
            .onMove(rows, rows.findViewHolderForAdapterPosition(0)!!, rows.findViewHolderForAdapterPosition(1)!!)
        rows.row(0)
        val rowOfFirst = rows.findViewHolderForAdapterPosition(0)
        sheet.dialog!!.findViewById<View>(R.id.iv_delete).performClick()
        // The sticker removed is third, the one selected before the drag.
        assertEquals(listOf(first), canvas.stickers.toList())
        rows.row(0)
        // The holder at position 0 is kept, not replaced, by the delete.
        assertSame(rowOfFirst, rows.findViewHolderForAdapterPosition(0))
    }

    @Test
    fun aTextStickerKeepsItsTextColourAndFont() {
        val activity = creator()
        // Closing the sheet without Done brings the bars back.
        activity.mDataBinding.ivCreateText.performClick()
        settle()
        (activity.supportFragmentManager.findFragmentByTag("CreateTextStickerDialog") as DialogFragment).dialog!!.cancel()
        settle()
        assertEquals(View.VISIBLE, activity.mDataBinding.rlHeader.visibility)
        assertEquals(View.VISIBLE, activity.mDataBinding.llOptions.visibility)
        activity.mDataBinding.ivCreateText.performClick()
        settle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("CreateTextStickerDialog") as DialogFragment
        val view = dialog.requireView()
        view.findViewById<EditText>(R.id.edt_text).setText("Hi")
        view.findViewById<RecyclerView>(R.id.rv_text_color).row(2).performClick()
        view.findViewById<RecyclerView>(R.id.rv_text_font).row(3).performClick()
        view.findViewById<View>(R.id.tv_align_left).performClick()
        view.findViewById<View>(R.id.tv_text_done).performClick()
        settle()
        val text = activity.mDataBinding.stickerView.stickers.single() as TextSticker
        assertEquals("Hi", text.text)
        // Colour row 2 and font row 3 map to entries 2 and 3 of the activity's lists, and left
        // alignment is stored as "left".
        assertEquals(app.getColor(activity.textColors[2].idColor), text.textColor)
        assertEquals(activity.textFonts[3].idFont, text.idTypeFace)
        assertEquals("left", text.textCheckAlign)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun backAndSaveLeavesADraftThatOpensWithTheSameStickers() {
        val activity = creator()
        tapIcon(activity, 0)
        activity.mDataBinding.ivCreateText.performClick()
        settle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("CreateTextStickerDialog") as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.edt_text).setText("Yo")
        dialog.requireView().findViewById<View>(R.id.tv_text_done).performClick()
        settle()
        val drawing = activity.mDataBinding.drawingView
        // A short diagonal stroke from (20, 20) to (80, 80).
        val stroke = {
            drawing.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
            drawing.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80f, 80f, 0))
            drawing.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 80f, 80f, 0))
        }
        // More → Draw: an eraser stroke on the empty surface adds nothing; the next entry draws with the pen.
        ToolMenuListener(activity).onItemSelected(R.id.ll_draw)
        settle(1)
        activity.mDataBinding.rlEraser.performClick()
        stroke()
        activity.mDataBinding.rlFinishDraw.performClick()
        // Still only the picture and text stickers.
        assertEquals(2, activity.mDataBinding.stickerView.stickerCount)
        ToolMenuListener(activity).onItemSelected(R.id.ll_draw)
        stroke()
        // The pen stroke is in the undo history.
        assertFalse(drawing.isUndoEmpty)
        activity.mDataBinding.rlFinishDraw.performClick()
        val types = activity.mDataBinding.stickerView.stickers.map { it.javaClass }
        // Canvas order follows adding order: picture, text, drawing.
        assertEquals(listOf(PictureSticker::class.java, TextSticker::class.java, DrawSticker::class.java), types)

        // Back opens the exit dialog; after Save the test waits until the activity is finishing.
        activity.onBackPressed()
        (ShadowDialog.getLatestDialog() as ExitDialog).findViewById<View>(R.id.rl_save).performClick()
        await { activity.takeIf { it.isFinishing } }
        // The draft package holds a single entry for the whole emoji.
        val draft = runBlocking { AppDatabase.AppDatabaseProvider.getDatabase(app)!!.getPackageDao().getDraftPackage() }.stickers.single()
        // The entry's picture, undo list and sticker JSON are separate files on disk.
        assertTrue(File(draft.url).exists() && File(draft.jsonUndoList!!).exists() && File(draft.jsonSticker!!).exists())
        // Three layers: picture, text and drawing.
        assertEquals(3, draft.numberOfLayers)

        // The editor opens at position 0, with the draft's undo list and sticker JSON paths passed
        // as extras.
        val editor = start(EditEmojiActivity::class.java, Intent(app, EditEmojiActivity::class.java)
            .putExtra("BUNDLE_EDIT_POS_EMOJI", 0)
            .putExtra("BUNDLE_EDIT_JSON_UNDO_LIST", draft.jsonUndoList)
            .putExtra("BUNDLE_EDIT_JSON_EMOJI", draft.jsonSticker))
        settle()
        val restored = editor.mDataBinding.stickerView.stickers
        assertEquals(types, restored.map { it.javaClass })
        // Index 1 is the text sticker, restored with its text.
        assertEquals("Yo", (restored[1] as TextSticker).text)
    }
}
