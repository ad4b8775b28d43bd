/*
 * Checked-change listener whose behavior depends on type: 0 and 1 switch the drawing screen's
 * mode, and any other value recolors the permission screen's switch.
 */
package app.ui.listener

import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.permission.PermissionActivity
import com.zenneza.stickermaker.funnyemoji.ui.test.DrawTestActivity

class ToolbarToggleListener(
    private val owner: BaseActivity<*, *>,
    private val type: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        // The owner must match the branch: a DrawTestActivity for types 0 and 1, a
        // PermissionActivity otherwise, or the cast throws.
        when (type) {
            0 -> {
                // Type 0 selects mode 0 and type 1 selects mode 2, only on checking; unchecking
                // leaves the mode unchanged.
                if (isChecked) {
                    (owner as DrawTestActivity).selectMode(0)
                }
            }

            1 -> {
                if (isChecked) {
                    (owner as DrawTestActivity).selectMode(2)
                }
            }

            else -> {
                // This branch reacts to both states, setting the switch's thumb and track tints
                // from color resources.
                if (isChecked) {
                    (owner as PermissionActivity).apply {
                        mDataBinding.switchMaterial.thumbTintList =
                            ContextCompat.getColorStateList(this, R.color.color_DF6F00)
                        mDataBinding.switchMaterial.trackTintList =
                            ContextCompat.getColorStateList(this, R.color.color_80DF6F00)
                    }
                } else {
                    (owner as PermissionActivity).apply {
                        // Unchecking restores the unchecked thumb and track tints.
                        mDataBinding.switchMaterial.thumbTintList =
                            ContextCompat.getColorStateList(this, com.welvora.mylibrary.R.color.white)
                        mDataBinding.switchMaterial.trackTintList =
                            ContextCompat.getColorStateList(this, R.color.color_A3A3A3)
                    }
                }
            }
        }
    }
}
