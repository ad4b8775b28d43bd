package app.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Window
import com.zenneza.stickermaker.funnyemoji.R

/**
 * A spinner over the editor while the canvas is saved or loaded; it cannot be cancelled.
 */
class LoadingDialog(activity: Activity) : Dialog(activity) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.progress_circle)
        setCancelable(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
