/*
 * Shows a bottom sheet with one seek bar for the eraser size, and reports each change through
 * onSizeChanged as a fraction from 0 to 1. setupDialog builds the sheet and presets the bar from
 * initialSize. onCancelCallback runs after the fragment's own cancel handling.
 */
package app.emoji.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import app.base.BaseActivity
import com.zenneza.stickermaker.funnyemoji.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EraserSizeDialog(
    activity: BaseActivity<*, *>,
    private val initialSize: Float,
    private val onCancelCallback: () -> Unit,
    private val onSizeChanged: (Float) -> Unit
) : BottomSheetDialogFragment() {
    private val context: Context = activity
    private lateinit var sbSizeEraser: AppCompatSeekBar

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelCallback.invoke()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        @SuppressLint("InflateParams") val bottomSheetView = View.inflate(
            context,
            R.layout.layout_select_option_eraser_bottom_sheet,
            null
        )
        // After the content is set, its parent container is made transparent, so the inflated
        // layout's own background is what shows.
        dialog.setContentView(bottomSheetView)
        (bottomSheetView.parent as View).setBackgroundColor(
            resources.getColor(android.R.color.transparent)
        )

        // The !! throws if the layout has no sb_size_eraser view.
        sbSizeEraser = dialog.findViewById(R.id.sb_size_eraser)!!
        sbSizeEraser.max = 100

        // A zero size leaves the layout's default progress, while 0.35 becomes progress 35. This
        // runs before the listener is attached, so the preset does not call onSizeChanged.
        if (initialSize != 0f) {
            sbSizeEraser.progress = (initialSize * 100).toInt()
        }

        sbSizeEraser.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Fires for programmatic changes as well as user drags, and progress 35 is sent as
            // 0.35.
            override fun onProgressChanged(seekBar: SeekBar?, i: Int, b: Boolean) {
                onSizeChanged.invoke((i / 100f))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }
}
