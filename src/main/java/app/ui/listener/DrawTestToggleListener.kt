/*
 * Switches the drawing screen to mode 4 when its toggle becomes checked; unchecking does nothing.
 */
package app.ui.listener

import android.widget.CompoundButton
import com.zenneza.stickermaker.funnyemoji.ui.test.DrawTestActivity

class DrawTestToggleListener(private val activity: DrawTestActivity) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        if (isChecked) {
            activity.selectMode(4)
        }
    }
}
