/*
 * Shows a bottom sheet for choosing a drawing colour and stroke width, seeded with the current
 * colour resource and width. The swatch list goes to ColorListAdapter as the same list instance,
 * and the selection callback here clears every isSelect flag, marks the tapped entry, retints the
 * pen preview and reports the colour through onUpdateColor before the adapter rebinds. The seek
 * bar maps its 0 to 100 progress onto a 0 to 1 width sent through onUpdateSize, and cancelling the
 * sheet calls onCancel.
 */
package app.emoji.ui

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import com.zenneza.stickermaker.funnyemoji.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.sticker.model.DrawColorModel

class ColorPickerDialog(
    private val mActivity: BaseActivity<*, *>,
    private val listColor: java.util.ArrayList<DrawColorModel>,
    private val oldColor: Int,
    private val strokeWidth: Float,
    private val onCancel: () -> Unit,
    private val onUpdateColor: (color: Int) -> Unit,
    private val onUpdateSize: (size: Float) -> Unit
) : BottomSheetDialogFragment() {
    private lateinit var rlPenBackground: RelativeLayout
    private lateinit var ivPen: ImageView
    private lateinit var rvColorDraw: RecyclerView
    private lateinit var sbSizeDraw: AppCompatSeekBar
    /**
     * Colour resource id of the most recently tapped swatch; it starts as white and is used only
     * to tint the preview background.
     */
    private var colorIdSelected: Int = com.welvora.mylibrary.R.color.white
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Forwards the cancel to the caller after the framework has handled it.
        onCancel()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(mActivity, R.layout.layout_select_option_draw_bottom_sheet, null)
        dialog.setContentView(contentView)
        (contentView.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))
        val rlPen: RelativeLayout = dialog.findViewById(R.id.rl_pen)
        rlPenBackground = dialog.findViewById(R.id.rl_bg_pen)
        ivPen = dialog.findViewById(R.id.iv_pen)
        rvColorDraw = dialog.findViewById(R.id.rv_color_draw)
        sbSizeDraw = dialog.findViewById(R.id.sb_size_draw)

        // Dark pen icon on the white swatch, white pen icon on any other colour
        if (oldColor == com.welvora.mylibrary.R.color.white) {
            val gradientDrawableDraw: Drawable = ivPen.drawable
            gradientDrawableDraw.colorFilter = PorterDuffColorFilter(
                mActivity.resources.getColor(R.color.color_0C111D),
                PorterDuff.Mode.SRC_ATOP
            )
        } else {
            val gradientDrawableDraw: Drawable = ivPen.drawable
            gradientDrawableDraw.colorFilter = PorterDuffColorFilter(
                mActivity.resources.getColor(com.welvora.mylibrary.R.color.white),
                PorterDuff.Mode.SRC_ATOP
            )
        }

        // MULTIPLY tints the preview background with the starting colour; oldColor is a colour
        // resource id, resolved here through getColor.
        rlPenBackground.background.colorFilter = PorterDuffColorFilter(
            mActivity.resources.getColor(oldColor),
            PorterDuff.Mode.MULTIPLY
        )

        val colorAdapter = ColorListAdapter(
            mActivity,
            listColor,
            onSelectItem = { color, position ->
                listColor.forEach {
                    it.isSelect = false
                }
                listColor[position].isSelect = true
                colorIdSelected = color
                if (position == 0) {
                    val itemView: Drawable = ivPen.drawable
                    itemView.colorFilter =
                        PorterDuffColorFilter(
                            mActivity.resources.getColor(R.color.color_0C111D),
                            PorterDuff.Mode.SRC_ATOP
                        )
                } else {

                    val itemView: Drawable = ivPen.drawable
                    itemView.colorFilter =
                        PorterDuffColorFilter(
                            mActivity.resources.getColor(com.welvora.mylibrary.R.color.white),
                            PorterDuff.Mode.SRC_ATOP
                        )
                }

                rlPenBackground.background.colorFilter = PorterDuffColorFilter(
                    mActivity.resources.getColor(colorIdSelected),
                    PorterDuff.Mode.MULTIPLY
                )
                onUpdateColor(color)

            })
        rvColorDraw.adapter = colorAdapter
        sbSizeDraw.max = 100
        if (strokeWidth != 0f)
            // The width is stored as hundredths, so 0.35 gives progress 35, with any finer
            // remainder truncated; a width of zero leaves the bar's progress as it is.
            sbSizeDraw.progress = (strokeWidth * 100).toInt()
        // The listener is attached after the initial progress is set, so seeding the bar does not
        // report a size back to the caller.
        sbSizeDraw.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is ignored, so every later progress change is reported; progress 35
                // becomes 0.35.
                val strokeWidth = (progress / 100f)
                onUpdateSize(strokeWidth)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }
}
