/*
 * Checks drawing through touch events on the drawing test screen and in the emoji editor. It
 * covers brush colour and eraser, undo and redo, the test screen's export and background, and a
 * finished drawing becoming a DrawSticker. Most checks read one pixel on the stroke's path, so its
 * colour shows what the stroke left behind.
 */
package com.zenneza.stickermaker.funnyemoji

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenneza.stickermaker.funnyemoji.ui.emoji_edit.EditEmojiActivity
import com.zenneza.stickermaker.funnyemoji.ui.emoji_edit.ToolTabClickListener
import com.zenneza.stickermaker.funnyemoji.ui.test.DrawTestActivity
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.DrawSticker
import com.zenneza.stickermaker.funnyemoji.utils.custom_view.DrawingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Native graphics, so drawing on a bitmap changes its pixels and getPixel reads real colours.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawingTest {
    @Before
    fun setUp() = fresh()

    /** A finger stroke across the middle of the view, from x 20 to x 200. */
    private fun stroke(view: View) {
        // All events share down time 0 and carry rising event times: a down at x 20, moves at x
        // 40, 60 and so on up to 200, and an up at 200, all at y 100.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20f, 100f, 0))
        for (x in 40..200 step 20) view.dispatchTouchEvent(MotionEvent.obtain(0, x.toLong(), MotionEvent.ACTION_MOVE, x.toFloat(), 100f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 200f, 100f, 0))
        settle(1)
    }

    /**
     * (110, 100) lies on the stroke, between the moves at x 100 and x 120.
     */
    private fun pixel(view: DrawingView) = view.drawingBitmap.getPixel(110, 100)

    private fun testScreen() = start(DrawTestActivity::class.java).also { settle(1) }

    @Test
    fun aStrokeDrawsInTheBrushColourAndTheEraserClearsIt() {
        val activity = testScreen()
        val view = activity.drawingView!!
        activity.findViewById<RadioButton>(R.id.pencil).isChecked = true
        // The second swatch; the assertion below shows it draws red.
        activity.findViewById<LinearLayout>(R.id.brush_colors_container).getChildAt(1).performClick()
        stroke(view)
        assertEquals(Color.RED, pixel(view))
        activity.findViewById<RadioButton>(R.id.eraser).isChecked = true
        stroke(view)
        assertEquals(Color.TRANSPARENT, pixel(view))
    }

    @Test
    fun undoTakesTheStrokeBackAndRedoRepeatsIt() {
        val activity = testScreen()
        val view = activity.drawingView!!
        // Undo starts disabled with nothing drawn.
        assertFalse(activity.undoButton!!.isEnabled)
        // Undo with nothing drawn changes nothing.
        view.undo()
        assertEquals(Color.TRANSPARENT, pixel(view))
        stroke(view)
        assertTrue(activity.undoButton!!.isEnabled)
        activity.undoButton!!.performClick()
        assertEquals(Color.TRANSPARENT, pixel(view))
        assertTrue(activity.redoButton!!.isEnabled)
        activity.redoButton!!.performClick()
        // No colour was picked in this test, so the redone stroke is black.
        assertEquals(Color.BLACK, pixel(view))
        assertFalse(activity.redoButton!!.isEnabled)
    }

    @Test
    fun theEraserOnAnEmptyBitmapLeavesItEmpty() {
        val activity = testScreen()
        activity.findViewById<RadioButton>(R.id.eraser).isChecked = true
        stroke(activity.drawingView!!)
        assertEquals(Color.TRANSPARENT, pixel(activity.drawingView!!))
        // An export with nothing drawn gives null.
        assertNull(activity.drawingView!!.exportDrawing())
    }

    @Test
    fun theTestScreensButtonsActOnItsDrawing() {
        val activity = testScreen()
        val view = activity.drawingView!!
        activity.findViewById<SeekBar>(R.id.size_seek_bar).progress = 100
        // Full seek bar progress maps to brush size 1.
        assertEquals(1f, view.brushSettings.size)
        stroke(view)
        activity.findViewById<Button>(R.id.export).performClick()
        // The export writes a file and shows its path in tv_test.
        assertTrue(File(activity.findViewById<TextView>(R.id.tv_test).text.toString()).exists())
        activity.findViewById<LinearLayout>(R.id.bg_colors_container).getChildAt(3).performClick()
        // (5, 5) is off the stroke, so it shows the background that the fourth swatch set.
        assertEquals(Color.BLUE, view.exportDrawing()!!.getPixel(5, 5))
        activity.findViewById<Button>(R.id.zoom_mode_button).performClick()
        assertTrue(view.isZoomMode)
        activity.findViewById<Button>(R.id.clear).performClick()
        assertEquals(Color.TRANSPARENT, pixel(view))
        // Clear also empties the undo history.
        assertFalse(activity.undoButton!!.isEnabled)
    }

    @Test
    fun finishingADrawingInTheEditorAddsADrawStickerHoldingTheStroke() {
        // The editor opens from an intent with no extras.
        val editor = start(EditEmojiActivity::class.java, Intent(app, EditEmojiActivity::class.java))
        settle()
        editor.mDataBinding.ivCreateDraw.performClick()
        settle(1)
        editor.mDataBinding.rlDraw.performClick()
        settle(1)
        val picker = editor.supportFragmentManager.findFragmentByTag("DrawOptionBottomSheet") as androidx.fragment.app.DialogFragment
        // The third swatch's own background colour is the one the brush is expected to take.
        val swatch = picker.dialog!!.findViewById<RecyclerView>(R.id.rv_color_draw).row(2)
        val colour = (swatch.findViewById<View>(R.id.tv_color_draw).background as ColorDrawable).color
        swatch.findViewById<View>(R.id.rl_bg).performClick()
        picker.dialog!!.findViewById<SeekBar>(R.id.sb_size_draw).progress = 80
        val drawn = editor.drawingView()
        stroke(drawn)
        assertEquals(colour, drawn.brushSettings.color)
        editor.mDataBinding.rlFinishDraw.performClick()
        val sticker = editor.mDataBinding.stickerView.stickers.single() as DrawSticker
        val png = BitmapFactory.decodeFile(sticker.drawablePath)
        // The sticker's file holds the stroke at the same point it was drawn.
        assertEquals(colour, png.getPixel(110, 100))

        // An eraser stroke on the empty surface adds nothing; More → Draw then starts with the pen.
        editor.mDataBinding.ivCreateDraw.performClick()
        settle(1)
        editor.mDataBinding.rlEraser.performClick()
        stroke(drawn)
        editor.mDataBinding.rlFinishDraw.performClick()
        // Still only the sticker from the first drawing.
        assertEquals(1, editor.mDataBinding.stickerView.stickerCount)
        ToolTabClickListener(editor).onItemSelected(R.id.ll_draw)
        stroke(drawn)
        // Entering through the tool tab draws with the pen again, in white.
        assertEquals(Color.WHITE, pixel(drawn))
    }

    private fun EditEmojiActivity.drawingView() = mDataBinding.drawingView
}
