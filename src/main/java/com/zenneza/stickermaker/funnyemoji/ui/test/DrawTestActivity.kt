/*
 * initView finds the drawing view, links both brush preview views to it, builds the two swatch
 * rows and disables undo and redo. bindViewModel then wires the tool buttons, the size bar, the
 * touch listener and the action buttons. drawingView, undoButton and redoButton are set in
 * initView and read with !! in bindViewModel and selectMode, so initView must have run first.
 * After a stroke, an undo, a redo or a clear, ToolbarStateUpdater brings the buttons up to date.
 */
package com.zenneza.stickermaker.funnyemoji.ui.test

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import app.base.BaseActivity
import app.binding.LayoutBindingBase
import app.braterel.ImageUtils
import app.braterel.setClickAction
import app.content.ContentViewModel
import app.datastore.saveBitmapAsPng
import app.ui.listener.ChipToggleListener
import app.ui.listener.DrawTestToggleListener
import app.ui.listener.DrawingBackgroundSetter
import app.ui.listener.RedoAction
import app.ui.listener.ToolbarStateUpdater
import app.ui.listener.ToolbarToggleListener
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.utils.custom_view.BrushDrawingView
import com.zenneza.stickermaker.funnyemoji.utils.custom_view.BrushView
import com.zenneza.stickermaker.funnyemoji.utils.custom_view.DrawingView
import kotlin.reflect.KClass

/**
 * A screen for trying the drawing view: brushes, size, colours, undo and redo, zoom, background
 * and export.
 */
class DrawTestActivity : BaseActivity<ContentViewModel, LayoutBindingBase>() {
    var drawingView: DrawingView? = null
    var undoButton: Button? = null
    var redoButton: Button? = null

    override fun createViewModel() = ContentViewModel::class.java

    override fun getContentView() = R.layout.activity_test

    /**
     * Picks the brush: 0 pencil, 1 calligraphy, 2 air brush, 3 pen, 4 eraser.
     */
    fun selectMode(mode: Int) {
        // The mode goes straight into the brush style with no range check.
        drawingView!!.brushSettings.style = mode
    }

    override fun initView() {
        // The local non-null view is what the swatch handlers below capture.
        val view = findViewById<DrawingView>(R.id.drawing_view)
        drawingView = view
        undoButton = findViewById(R.id.undo)
        redoButton = findViewById(R.id.redo)
        // Undo and redo are enabled on the view, while the buttons start disabled below until
        // ToolbarStateUpdater runs.
        view.setUndoAndRedoEnable(true)
        findViewById<BrushView>(R.id.brush_view).setDrawingView(view)
        findViewById<BrushDrawingView>(R.id.bv_brush).setDrawingView(view)
        val colors = intArrayOf(Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.WHITE)
        val brushColors = findViewById<LinearLayout>(R.id.brush_colors_container)
        val backgroundColors = findViewById<LinearLayout>(R.id.bg_colors_container)
        // Each of the six colours adds one swatch to the brush row and one to the background row.
        for (color in colors) {
            brushColors.addView(View(this).apply {
                setBackgroundColor(color)
                setClickAction { view.brushSettings.color = color }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
            backgroundColors.addView(View(this).apply {
                setBackgroundColor(color)
                setClickAction(DrawingBackgroundSetter(this@DrawTestActivity))
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        undoButton!!.isEnabled = false
        redoButton!!.isEnabled = false
    }

    override fun bindViewModel() {
        val view = drawingView!!
        findViewById<RadioButton>(R.id.pencil).setOnCheckedChangeListener(ToolbarToggleListener(this, 0))
        findViewById<RadioButton>(R.id.air_brush).setOnCheckedChangeListener(ToolbarToggleListener(this, 1))
        findViewById<RadioButton>(R.id.calligraphy).setOnCheckedChangeListener(ChipToggleListener(this, 0))
        findViewById<RadioButton>(R.id.pen).setOnCheckedChangeListener(ChipToggleListener(this, 1))
        findViewById<RadioButton>(R.id.eraser).setOnCheckedChangeListener(DrawTestToggleListener(this))
        findViewById<SeekBar>(R.id.size_seek_bar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // For example, progress 50 becomes a brush size of 0.5.
                view.brushSettings.size = progress / 100f
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // After each stroke the undo and redo buttons follow the stacks.
        view.setOnTouchListener { touched, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP) touched.post { ToolbarStateUpdater(this).invoke(touched) }
            // Returning false leaves the event to the drawing view, so strokes still draw. The
            // post above delays ToolbarStateUpdater until the view has handled that ACTION_UP.
            false
        }
        undoButton!!.setClickAction {
            view.undo()
            // Undo is followed at once by a button update, just as a finished stroke is.
            ToolbarStateUpdater(this).invoke(it)
        }
        redoButton!!.setClickAction(RedoAction(this))
        findViewById<Button>(R.id.clear).setClickAction {
            view.clear()
            ToolbarStateUpdater(this).invoke(it)
        }
        findViewById<Button>(R.id.reset_zoom).setClickAction { view.resetZoom() }
        // Each tap flips zoom mode on or off.
        findViewById<Button>(R.id.zoom_mode_button).setClickAction { view.setZoomMode(!view.isZoomMode) }
        // The background takes the current brush colour.
        findViewById<Button>(R.id.set_background).setClickAction { view.setDrawingBackground(view.brushSettings.color) }
        findViewById<Button>(R.id.export).setClickAction { export(view.exportDrawing()) }
        findViewById<Button>(R.id.export_without_bg).setClickAction { export(view.exportDrawingWithoutBackground()) }
    }

    /**
     * Saves the exported drawing as a PNG in the cache and shows its path.
     */
    private fun export(bitmap: android.graphics.Bitmap?) {
        // The ?: covers both a null bitmap and a null result from saveBitmapAsPng, so either case
        // shows the nothing_drawn text.
        findViewById<TextView>(R.id.tv_test).text =
            bitmap?.let { saveBitmapAsPng(this, it, "draw_test_" + ImageUtils.timeStamp()) } ?: getString(R.string.nothing_drawn)
    }

    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {}
}
