package app.ixrarex

import android.view.View
import android.widget.Toast
import app.binding.PermissionBaseBinding
import app.datastore.PermissionUtils
import app.drafts.DraftAdapter
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.permission.PermissionActivity

/**
 * Click listener shared by several owners; [kind] selects the action that is run on [target].
 */
class DispatchClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // kind must match the type of target, or the cast throws ClassCastException on click.
        when (kind) {
            // TutorialBottomSheet: go to the previous page
            0 -> {
                val pager = (target as TutorialBottomSheet).binding.viewpager
                // Back is hidden on the first page, so this is not reached from position 0 in
                // normal use.
                pager.setCurrentItem(pager.getCurrentItem() - 1)
            }
            // DraftAdapter.DraftViewHolder: tell the user this is only a sample
            1 -> {
                val holder = target as DraftAdapter.DraftViewHolder
                val holderBinding = holder.binding
                Toast.makeText(
                    holderBinding.root.context,
                    holderBinding.root.context.getString(R.string.this_is_a_sample_file),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // PermissionActivity: permission switch
            2 -> {
                val activity = target as PermissionActivity
                // The switch mirrors the current grant. When the grant is missing, the switch is
                // turned off and the permissions are requested with the activity's request code.
                if (PermissionUtils.hasAllPermissions(activity)) {
                    (activity.mDataBinding as PermissionBaseBinding).switchMaterial.isChecked = true
                } else {
                    (activity.mDataBinding as PermissionBaseBinding).switchMaterial.isChecked = false
                    PermissionUtils.requestAllPermissions(activity, activity.requestCode)
                }
            }
        }
    }
}
