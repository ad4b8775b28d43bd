/*
 * Collects a sticker's text and style in a bottom sheet and turns them into a PNG. The colour
 * list, the font list and the alignment buttons only overwrite colorRes, fontRes and align.
 * Nothing is rendered until Done, which reads those fields, draws the text with renderText and
 * saves it under a timestamped name in the cache through saveBitmapAsPng. It then calls
 * onTextCreated and dismisses the sheet. Cancelling skips rendering and reports the current style
 * with an empty text and an empty path.
 */
package app.dialog

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.braterel.ImageUtils
import app.braterel.setClickAction
import app.datastore.saveBitmapAsPng
import app.emoji.ui.ColorAdapter
import app.emoji.ui.FontListAdapter
import app.sticker.model.TextColorModel
import app.sticker.model.TextFontModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenneza.stickermaker.funnyemoji.R

/**
 * Sheet for writing a text sticker: the text, its colour, its font and its alignment. Done renders
 * the text into a PNG in the cache and reports the text, the font resource, the colour resource,
 * the alignment ("left", "center" or "right") and the PNG's path.
 */
class TextStickerDialog(
    private val activity: FragmentActivity,
    private val colors: ArrayList<TextColorModel>,
    private val fonts: ArrayList<TextFontModel>,
    private val onTextCreated: (String, Int, Int, String, String) -> Unit
) : BottomSheetDialogFragment() {
    /**
     * With an empty colour list the text is white. fontRes 0 stands for no font and makes
     * renderText fall back to the default typeface.
     */
    private var colorRes = colors.firstOrNull()?.idColor ?: R.color.white
    private var fontRes = fonts.firstOrNull()?.idFont ?: 0
    private var align = "center"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_text_sticker, container, false)
        val editText = view.findViewById<EditText>(R.id.edt_text)
        view.findViewById<RecyclerView>(R.id.rv_text_color).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // The position clears isSelect on every other colour, leaving only the tapped one
            // marked; the second argument is not used here.
            adapter = ColorAdapter(activity, colors) { colorFg, _, position ->
                colors.forEachIndexed { index, color -> color.isSelect = index == position }
                colorRes = colorFg
            }
        }
        view.findViewById<RecyclerView>(R.id.rv_text_font).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = FontListAdapter(activity, fonts, { font, position ->
                fonts.forEachIndexed { index, item -> item.isSelect = index == position }
                fontRes = font
            })
        }
        // Each button stores its own string, and these three values are the only ones align takes
        // besides its default.
        for ((id, value) in listOf(R.id.tv_align_left to "left", R.id.tv_align_center to "center", R.id.tv_align_right to "right")) {
            view.findViewById<TextView>(id).setClickAction { align = value }
        }
        view.findViewById<View>(R.id.tv_text_done).setClickAction {
            val text = editText.text.toString()
            // Whitespace-only text is not rendered and gives an empty path. A failed save returns
            // null, which also becomes an empty path. In both cases the text itself is still
            // reported.
            val path = if (text.isBlank()) "" else saveBitmapAsPng(activity, renderText(text), "text_${ImageUtils.timeStamp()}") ?: ""
            onTextCreated(text, fontRes, colorRes, align, path)
            dismiss()
        }
        return view
    }

    /** Closing the sheet without Done reports an empty text, so the caller shows its bars again. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onTextCreated("", fontRes, colorRes, align, "")
    }

    /** The text drawn in the chosen colour, font and alignment on a transparent bitmap. */
    private fun renderText(text: String): Bitmap {
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
        paint.color = ContextCompat.getColor(activity, colorRes)
        paint.textSize = 96f
        paint.typeface = (if (fontRes != 0) ResourcesCompat.getFont(activity, fontRes) else null) ?: Typeface.DEFAULT
        // The widest line sets the layout width, rounded down plus one pixel, so each line fits
        // without wrapping. Lines measuring 250.4 and 180.0 px give 251.
        val width = text.lines().maxOf { paint.measureText(it) }.toInt() + 1
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(ImageUtils.toAlignment(align)).build()
        // This leaves a 16 px margin on every side. A layout 251 px wide and h high gives a bitmap
        // 283 by h + 32, and the layout is drawn after a 16, 16 translation.
        val bitmap = Bitmap.createBitmap(width + 32, layout.height + 32, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.translate(16f, 16f)
        layout.draw(canvas)
        return bitmap
    }
}
