package app.menu

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.braterel.setClickAction
import com.zenneza.stickermaker.funnyemoji.R

/**
 * The editor's "more" menu: layer, text and draw. A tap reports the row's id to the listener and
 * closes the menu.
 */
class MorePopupMenu(private val activity: Activity, private val listener: OnToolClickListener) {
    interface OnToolClickListener {
        fun onItemSelected(id: Int)
    }

    fun show(offsetX: Int, anchor: View) {
        val view = LayoutInflater.from(activity).inflate(R.layout.popup_more_tools, null)
        val popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        for (id in listOf(R.id.ll_layer, R.id.ll_text, R.id.ll_draw)) {
            view.findViewById<View>(id).setClickAction {
                popup.dismiss()
                listener.onItemSelected(id)
            }
        }
        popup.showAsDropDown(anchor, offsetX, 0)
    }
}
