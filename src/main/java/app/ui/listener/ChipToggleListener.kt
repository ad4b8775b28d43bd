package app.ui.listener

import android.view.KeyEvent
import android.widget.CompoundButton
import app.chip.ChipStateHolder
import com.zenneza.stickermaker.funnyemoji.ui.test.DrawTestActivity
import com.google.android.material.chip.Chip

/**
 * owner must be a DrawTestActivity for type 0 or 1 and a Chip otherwise; any other owner throws
 * ClassCastException.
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
                (owner as Chip).apply chip@{
                    // With no l set, only k is notified.
                    l?.also{
                        (it as ChipStateHolder).delegate.apply {
                            val shouldRefresh = when {
                                isChecked -> selectChip(this@chip)
                                else -> unselectChip(this@chip, unselectedState)
                            }
                            // refresh runs only when selectChip or unselectChip reports a change.
                            if (shouldRefresh) {
                                refresh()
                            }
                        }
                    }
                    // k hears every change, after the delegate has handled it.
                    k?.onCheckedChanged(buttonView, isChecked)
                }
            }
        }
    }
}
