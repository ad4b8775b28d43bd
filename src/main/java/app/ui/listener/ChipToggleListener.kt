package app.ui.listener

import android.view.KeyEvent
import android.widget.CompoundButton
import com.zenneza.stickermaker.funnyemoji.ui.test.DrawTestActivity

/**
 * owner must be a DrawTestActivity for type 0 or 1, or a ClassCastException is thrown; other types
 * do nothing.
 */
class ChipToggleListener(
    private val owner: KeyEvent.Callback,
    private val type: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        when (type) {
            0 -> {
                if (isChecked) {
                    (owner as DrawTestActivity).selectMode(1)
                }
            }

            1 -> {
                if (isChecked) {
                    (owner as DrawTestActivity).selectMode(3)
                }
            }

            else -> {
            }
        }
    }
}
