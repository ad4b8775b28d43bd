package interests

import android.view.View
import com.zenneza.stickermaker.funnyemoji.ui.interest.InterestActivity

/**
 * Selects or unselects interest [item] (0 to 6): its check mark and its entry in
 * selectedInterests follow, then the done button is updated.
 */
class InterestToggleListener(private val activity: InterestActivity, private val item: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = activity.mDataBinding
        val check = listOf(
            binding.imgInterest1, binding.imgInterest2, binding.imgInterest3, binding.imgInterest4,
            binding.imgInterest5, binding.imgInterest6, binding.imgInterest7
        )[item]
        if (activity.selectedInterests.remove(item)) {
            check.visibility = View.INVISIBLE
        } else {
            activity.selectedInterests.add(item)
            check.visibility = View.VISIBLE
        }
        activity.updateDoneButton()
    }
}
